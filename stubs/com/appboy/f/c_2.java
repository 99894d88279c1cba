// Stand-in for Braze's AppboyLogger (shrunk name com.appboy.f.c_2): a(level) = setLogLevel.
package com.appboy.f;

public final class c_2 {
    private static int logLevel = 4;

    private c_2() {
    }

    public static void a(int level) {
        logLevel = level;
    }
}
