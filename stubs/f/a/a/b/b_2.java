// Stand-in for Cicerone 5's BackTo command (obfuscated name): go back to the given screen, or to the root for null.
package f.a.a.b;

import f.a.a.g_2;

public class b_2 implements c_2 {
    private final g_2 screen;

    public b_2(g_2 screen) {
        this.screen = screen;
    }

    public g_2 a() {
        return screen;
    }
}
