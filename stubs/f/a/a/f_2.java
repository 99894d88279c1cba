// Obfuscated Cicerone Router (the app's router base), joined to ru.terrakok.cicerone.Router through f.a.a.f.
package f.a.a;

public class f_2 extends f {
}
