// Stand-in for Cicerone 5's Cicerone (not served): one router and the holder its navigator is set on.
package ru.terrakok.cicerone;

public class Cicerone<T extends Router> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static <T extends Router> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getNavigatorHolder();
    }

    public T getRouter() {
        return router;
    }
}
