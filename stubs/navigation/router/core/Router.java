// Renamed Cicerone Router, joined to ru.terrakok.cicerone.Router through navigation.core.router.Router.
package navigation.router.core;

public class Router extends navigation.core.router.Router {
}
