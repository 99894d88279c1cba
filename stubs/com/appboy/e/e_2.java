// Stand-in for Braze's IInAppMessageThemeable (shrunk name com.appboy.e.e_2): D() = enableDarkTheme.
package com.appboy.e;

public interface e_2 extends b_2 {
    void D();
}
