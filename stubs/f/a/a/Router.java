// Obfuscated Cicerone Router members, joined to ru.terrakok.cicerone.Router: e = navigateTo,
// a(screen) = newRootScreen, f = replaceScreen and c() = exit (each pair is one overridable method),
// c(screen) = backTo, g = newChain, a() = finishChain, a(commands) = executeCommands.
package f.a.a;

import f.a.a.b.a_2;
import f.a.a.b.b_2;
import f.a.a.b.c_2;
import f.a.a.b.d_2;

public class Router extends com.redmadrobot.navigation.core.api.Router {
    protected void a(c_2... commands) {
        executeCommands(commands);
    }

    @Override
    public void navigateTo(g_2 screen) {
        e(screen);
    }

    public void e(g_2 screen) {
        super.navigateTo(screen);
    }

    @Override
    public void newRootScreen(g_2 screen) {
        a(screen);
    }

    public void a(g_2 screen) {
        super.newRootScreen(screen);
    }

    @Override
    public void replaceScreen(g_2 screen) {
        f(screen);
    }

    public void f(g_2 screen) {
        super.replaceScreen(screen);
    }

    @Override
    public void exit() {
        c();
    }

    public void c() {
        super.exit();
    }

    public void c(g_2 screen) {
        executeCommands(new b_2(screen));
    }

    public void g(g_2... screens) {
        c_2[] commands = new c_2[screens.length];
        for (int i = 0; i < screens.length; i++) {
            commands[i] = new d_2(screens[i]);
        }
        executeCommands(commands);
    }

    public void a() {
        executeCommands(new b_2(null), new a_2());
    }
}
