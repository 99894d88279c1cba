// Stand-in for Cicerone 5's NavigatorHolder (obfuscated name): a(navigator) sets the navigator that
// gets the router's commands, a() removes it. ru.terrakok.cicerone.NavigatorHolder joins it.
package f.a.a;

public interface e_2 {
    void a(d_2 navigator);

    void a();
}
