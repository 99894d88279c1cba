// Stand-in for Cicerone 5's Forward command (obfuscated name): open the screen on top of the chain.
package f.a.a.b;

import f.a.a.g_2;

public class d_2 implements c_2 {
    private final g_2 screen;

    public d_2(g_2 screen) {
        this.screen = screen;
    }

    public g_2 a() {
        return screen;
    }
}
