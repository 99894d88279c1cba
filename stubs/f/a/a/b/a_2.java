// Stand-in for Cicerone 5's Back command (obfuscated name): close the current screen.
package f.a.a.b;

public class a_2 implements c_2 {
}
