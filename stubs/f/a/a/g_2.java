// Stand-in for Cicerone 5's Screen (obfuscated name; Cicerone is not served): c() is the screen key.
package f.a.a;

public abstract class g_2 {
    public String c() {
        return getClass().getName();
    }
}
