// Stand-in for Cicerone 5's NavigatorHolder (not served), joined to its obfuscated spelling f.a.a.e_2.
package ru.terrakok.cicerone;

import f.a.a.d_2;
import f.a.a.e_2;

public interface NavigatorHolder extends e_2 {
    void setNavigator(d_2 navigator);

    void removeNavigator();

    @Override
    default void a(d_2 navigator) {
        setNavigator(navigator);
    }

    @Override
    default void a() {
        removeNavigator();
    }
}
