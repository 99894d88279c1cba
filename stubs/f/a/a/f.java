// Obfuscated Cicerone Router (second spelling), joined to f.a.a.Router.
package f.a.a;

public class f extends Router {
}
