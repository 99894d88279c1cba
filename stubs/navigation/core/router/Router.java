// Renamed Cicerone Router (called with navigateTo, replaceScreen, exit), joined to ru.terrakok.cicerone.Router.
package navigation.core.router;

public class Router extends ru.terrakok.cicerone.Router {
}
