// Part of the Cicerone 5 stand-in: hands a router's commands to the set navigator, and keeps them
// while none is set (the activity is paused) until one is set again.
package ru.terrakok.cicerone;

import f.a.a.b.c_2;
import f.a.a.d_2;
import java.util.ArrayList;
import java.util.List;

class CommandBuffer implements NavigatorHolder {
    private d_2 navigator;
    private final List<c_2[]> pending = new ArrayList<>();

    @Override
    public void setNavigator(d_2 navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            this.navigator.a(pending.remove(0));
        }
    }

    @Override
    public void removeNavigator() {
        navigator = null;
    }

    void executeCommands(c_2[] commands) {
        if (navigator != null) {
            navigator.a(commands);
        } else {
            pending.add(commands);
        }
    }
}
