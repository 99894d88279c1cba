// Stand-in for Cicerone 5's Router (not served): turns navigation calls into commands for the
// navigator set on its NavigatorHolder. Root of the renamed and obfuscated routers
// (navigation.core.router.Router ... f.a.a.f_2).
package ru.terrakok.cicerone;

import f.a.a.b.a_2;
import f.a.a.b.b_2;
import f.a.a.b.c_2;
import f.a.a.b.d_2;
import f.a.a.b.e_2;
import f.a.a.g_2;

public class Router {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    NavigatorHolder getNavigatorHolder() {
        return commandBuffer;
    }

    protected void executeCommands(c_2... commands) {
        commandBuffer.executeCommands(commands);
    }

    public void navigateTo(g_2 screen) {
        executeCommands(new d_2(screen));
    }

    public void newRootScreen(g_2 screen) {
        executeCommands(new b_2(null), new e_2(screen));
    }

    public void replaceScreen(g_2 screen) {
        executeCommands(new e_2(screen));
    }

    public void exit() {
        executeCommands(new a_2());
    }
}
