// Obfuscated Cicerone Router members, joined to ru.terrakok.cicerone.Router: e = navigateTo,
// a(screen) = newRootScreen, f = replaceScreen, c(screen) = backTo, g = newChain, a() = finishChain,
// c() = exit, a(commands) = executeCommands.
package f.a.a;

import f.a.a.b.c_2;

public class Router extends com.redmadrobot.navigation.core.api.Router {
    protected void a(c_2... commands) {
        executeCommands(commands);
    }

    public void e(g_2 screen) {
        navigateTo(screen);
    }

    public void a(g_2 screen) {
        newRootScreen(screen);
    }

    public void f(g_2 screen) {
        replaceScreen(screen);
    }

    public void c(g_2 screen) {
        backTo(screen);
    }

    public void g(g_2... screens) {
        newChain(screens);
    }

    public void a() {
        finishChain();
    }

    public void c() {
        exit();
    }
}
