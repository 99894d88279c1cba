// Stand-in for Cicerone 5's Navigator (obfuscated name): a(commands) applies them to the screen.
package f.a.a;

import f.a.a.b.c_2;

public interface d_2 {
    void a(c_2[] commands);
}
