/*
 * Supplies a TracksPresenter from CityPresenterModule. get() reads the current ConfigurationType
 * and a string-keyed map of TracksPresenter instances. provideTracksPresenter then passes both to
 * the module's provideCityPresenterProvider and rejects a null result.
 */
package com.redmadrobot.app.internal.app.factory;

import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.map.TracksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class TracksPresenterFactory implements Factory<TracksPresenter> {
    private final CityPresenterModule module;
    private final Provider<ConfigurationType> contextProvider;
    /**
     * String-keyed presenters handed to the module together with the configuration; read through
     * the provider on each get().
     */
    private final Provider<Map<String, TracksPresenter>> mapProvider;

    public TracksPresenterFactory(CityPresenterModule module, Provider<ConfigurationType> contextProvider, Provider<Map<String, TracksPresenter>> mapProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public TracksPresenter get() {
        // Configuration is read before the map, and both are read again on every call.
        return provideTracksPresenter(this.module, this.contextProvider.get(), this.mapProvider.get());
    }

    public static TracksPresenterFactory create(CityPresenterModule module, Provider<ConfigurationType> contextProvider, Provider<Map<String, TracksPresenter>> mapProvider) {
        return new TracksPresenterFactory(module, contextProvider, mapProvider);
    }

    public static TracksPresenter provideTracksPresenter(CityPresenterModule instance, ConfigurationType configurationType, Map<String, TracksPresenter> map) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideCityPresenterProvider(configurationType, map), "Cannot return null from a non-@Nullable @Provides method");
    }
}
