/*
 * Assembles a FavoriteAddressListPresenter from six stored a_2 holders. get() calls d() on the
 * FavoritesLoader and NavigationRouter holders and passes the results to the constructor. It then
 * pushes four more values into the instance through the ViewModelInjector setters. d() delegates
 * to get(), and the holders are fixed at construction.
 */
package com.redmadrobot.app.presentation.di;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.favorites2.FavoritesLoader;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;

import javax.a.a_2;

public final class SecondScreenFactory implements d_2 {
    /**
     * These first two fields feed the constructor, in this order: FavoritesLoader,
     * NavigationRouter.
     */
    private final a_2<FavoritesLoader> pageRepository;
    private final a_2<NavigationRouter> locationProvider;
    /**
     * This field and the three after it are consumed only after construction, through the
     * ViewModelInjector setters.
     */
    private final a_2<AuthService> eventBus;
    private final a_2<AnalyticsTracker> settingsRepository;
    private final a_2<MapController> routeProvider;
    private final a_2<ErrorReporter> analyticsTracker;

    /**
     * Each call builds a new presenter and calls d() on every holder again; no instance is kept.
     */
    public FavoriteAddressListPresenter get() {
        FavoriteAddressListPresenter instance = new FavoriteAddressListPresenter(this.pageRepository.d(), this.locationProvider.d());
        // The injection happens after construction, so these values are absent while the
        // constructor runs.
        ViewModelInjector.setDomain(instance, this.eventBus.d());
        ViewModelInjector.setRepository(instance, this.settingsRepository.d());
        ViewModelInjector.setUseCase(instance, this.routeProvider.d());
        ViewModelInjector.setService(instance, this.analyticsTracker.d());
        return instance;
    }

    /**
     * Only passes its six arguments unchanged to the public constructor.
     */
    public static SecondScreenFactory create(a_2<FavoritesLoader> pageRepository,
                                             a_2<NavigationRouter> locationProvider,
                                             a_2<AuthService> eventBus,
                                             a_2<AnalyticsTracker> settingsRepository,
                                             a_2<MapController> routeProvider,
                                             a_2<ErrorReporter> analyticsTracker) {
        return new SecondScreenFactory(pageRepository, locationProvider, eventBus, settingsRepository, routeProvider, analyticsTracker);
    }

    public SecondScreenFactory(a_2<FavoritesLoader> pageRepository,
                               a_2<NavigationRouter> locationProvider,
                               a_2<AuthService> eventBus,
                               a_2<AnalyticsTracker> settingsRepository,
                               a_2<MapController> routeProvider,
                               a_2<ErrorReporter> analyticsTracker) {
        this.pageRepository = pageRepository;
        this.locationProvider = locationProvider;
        this.eventBus = eventBus;
        this.settingsRepository = settingsRepository;
        this.routeProvider = routeProvider;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public Object d() {
        return this.get();
    }
}
