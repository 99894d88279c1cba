/*
 * Dagger factory that builds a new RoutePresenter on every get() from five providers, each read at
 * call time. The constructor takes Router, Action2, MapController, AnalyticsTracker and
 * SettingsStore in that order, and createPresenter passes them to RoutePresenter in the same
 * order.
 */
package com.redmadrobot.app.order.flow;

import com.redmadrobot.domain.presentation.callback.Action2;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import f.a.a.Router;
import com.redmadrobot.domain.di.AnalyticsTracker;

public final class ScreenPresenterFactory implements dagger.internal.Factory {
    /**
     * Each field holds the provider of its declared type, whatever its name: dispatcher supplies
     * Action2, repository supplies MapController, tripRepository supplies AnalyticsTracker and
     * routeRepository supplies SettingsStore.
     */
    private final javax.inject.Provider<Action2> dispatcher;
    private final javax.inject.Provider<MapController> repository;
    private final javax.inject.Provider<Router> router;
    private final javax.inject.Provider<SettingsStore> routeRepository;
    private final javax.inject.Provider<AnalyticsTracker> tripRepository;

    @Override
    public Object get() {
        return createPresenter();
    }

    public ScreenPresenterFactory(javax.inject.Provider<Router> provider, javax.inject.Provider<Action2> provider2, javax.inject.Provider<MapController> provider3, javax.inject.Provider<AnalyticsTracker> provider4, javax.inject.Provider<SettingsStore> provider5) {
        this.router = provider;
        this.dispatcher = provider2;
        this.repository = provider3;
        this.tripRepository = provider4;
        this.routeRepository = provider5;
    }

    public RoutePresenter createPresenter() {
        return new RoutePresenter(this.router.get(), this.dispatcher.get(), this.repository.get(), this.tripRepository.get(), this.routeRepository.get());
    }

    /**
     * create takes its arguments in the same order as the constructor.
     */
    public static ScreenPresenterFactory create(javax.inject.Provider<Router> provider, javax.inject.Provider<Action2> provider2, javax.inject.Provider<MapController> provider3, javax.inject.Provider<AnalyticsTracker> provider4, javax.inject.Provider<SettingsStore> provider5) {
        return new ScreenPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }
}
