/*
 * Supplies a RouteRepository. get() takes a string-keyed map of RouteRepository instances from its
 * provider, and provideRouteRepository passes that map alone to
 * CityApiModule.provideDefaultQHolder, rejecting a null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.domain.route.RouteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class RouteRepositoryFactory implements Factory<RouteRepository> {
    private final CityApiModule module;
    private final Provider<Map<String, RouteRepository>> mapProvider;

    public RouteRepositoryFactory(CityApiModule module, Provider<Map<String, RouteRepository>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    @Override
    public RouteRepository get() {
        // The map is fetched on each call rather than once at construction.
        return provideRouteRepository(this.module, this.mapProvider.get());
    }

    /**
     * Same as calling the constructor.
     */
    public static RouteRepositoryFactory create(CityApiModule module, Provider<Map<String, RouteRepository>> mapProvider) {
        return new RouteRepositoryFactory(module, mapProvider);
    }

    public static RouteRepository provideRouteRepository(CityApiModule instance, Map<String, RouteRepository> map) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideDefaultQHolder(map), "Cannot return null from a non-@Nullable @Provides method");
    }
}
