/*
 * Assembles a FavoritePresenter from eight stored a_2 holders. get() calls d() on four holders for
 * the constructor arguments: FavoritesManager, OrderStatusObserver, f_2 and ConfigurationType. It
 * then calls d() on the other four and passes each result to a ViewModelInjector setter on the new
 * instance. d() delegates to get(), and all holders are final and set once.
 */
package com.redmadrobot.app.presentation.di;

import a.a.d_2;
import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.favorites2.FavoritesManager;
import com.redmadrobot.domain.favorites2.OrderStatusObserver;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;

import f.a.a.f_2;

import javax.a.a_2;

public final class ThirdScreenFactory implements d_2 {
    /**
     * The first four fields, in declaration order, supply the four constructor arguments in the
     * same order.
     */
    private final a_2<FavoritesManager> profileRepository;
    private final a_2<OrderStatusObserver> settingsRepository;
    private final a_2<f_2> locationProvider;
    private final a_2<ConfigurationType> eventBus;
    /**
     * This field and the three after it are used only after construction, mapping in order to
     * setDomain, setRepository, setUseCase and setService.
     */
    private final a_2<AuthService> routeProvider;
    private final a_2<AnalyticsTracker> settingsStore;
    private final a_2<MapController> analyticsTracker;
    private final a_2<ErrorReporter> reportStore;

    /**
     * A new presenter is built on each call, and d() is called on all eight holders again each
     * time.
     */
    public FavoritePresenter get() {
        FavoritePresenter instance = new FavoritePresenter(this.profileRepository.d(), this.settingsRepository.d(), this.locationProvider.d(), this.eventBus.d());
        // The setters run after the constructor, so the constructor sees none of these four
        // values.
        ViewModelInjector.setDomain(instance, this.routeProvider.d());
        ViewModelInjector.setRepository(instance, this.settingsStore.d());
        ViewModelInjector.setUseCase(instance, this.analyticsTracker.d());
        ViewModelInjector.setService(instance, this.reportStore.d());
        return instance;
    }

    /**
     * Forwards its eight arguments in the same order to the public constructor and adds nothing.
     */
    public static ThirdScreenFactory create(a_2<FavoritesManager> profileRepository,
                                            a_2<OrderStatusObserver> settingsRepository,
                                            a_2<f_2> locationProvider,
                                            a_2<ConfigurationType> eventBus,
                                            a_2<AuthService> routeProvider,
                                            a_2<AnalyticsTracker> settingsStore,
                                            a_2<MapController> analyticsTracker,
                                            a_2<ErrorReporter> reportStore) {
        return new ThirdScreenFactory(profileRepository, settingsRepository, locationProvider, eventBus, routeProvider, settingsStore, analyticsTracker, reportStore);
    }

    public ThirdScreenFactory(a_2<FavoritesManager> profileRepository,
                              a_2<OrderStatusObserver> settingsRepository,
                              a_2<f_2> locationProvider,
                              a_2<ConfigurationType> eventBus,
                              a_2<AuthService> routeProvider,
                              a_2<AnalyticsTracker> settingsStore,
                              a_2<MapController> analyticsTracker,
                              a_2<ErrorReporter> reportStore) {
        this.profileRepository = profileRepository;
        this.settingsRepository = settingsRepository;
        this.locationProvider = locationProvider;
        this.eventBus = eventBus;
        this.routeProvider = routeProvider;
        this.settingsStore = settingsStore;
        this.analyticsTracker = analyticsTracker;
        this.reportStore = reportStore;
    }

    @Override
    public Object d() {
        return this.get();
    }
}
