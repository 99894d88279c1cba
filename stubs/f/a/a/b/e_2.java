// Stand-in for Cicerone 5's Replace command (obfuscated name): put the screen in place of the current one.
package f.a.a.b;

import f.a.a.g_2;

public class e_2 implements c_2 {
    private final g_2 screen;

    public e_2(g_2 screen) {
        this.screen = screen;
    }

    public g_2 a() {
        return screen;
    }
}
