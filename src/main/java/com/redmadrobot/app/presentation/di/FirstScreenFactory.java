/*
 * Assembles an EditFavoriteAddressPresenter from seven stored a_2 holders. get() calls d() on
 * three holders and passes the results to the presenter constructor. It then calls d() on the
 * other four and hands each result to a ViewModelInjector setter on the new instance. d()
 * delegates to get(). The holders are set once, by the constructor or by the static create(), and
 * are final.
 */
package com.redmadrobot.app.presentation.di;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.trip.AddressSaver;
import com.redmadrobot.domain.favorites2.FavoriteSearchState;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;

import javax.a.a_2;

public final class FirstScreenFactory implements d_2 {
    /**
     * These first three fields feed the constructor, in this order: FavoriteSearchState,
     * AddressSaver, NavigationRouter. The names of the fields do not decide where they go; only
     * their position in the call does.
     */
    private final a_2<FavoriteSearchState> pageRepository;
    private final a_2<AddressSaver> profileRepository;
    private final a_2<NavigationRouter> locationProvider;
    /**
     * This field and the three after it are used only after construction, one per
     * ViewModelInjector setter.
     */
    private final a_2<AuthService> eventBus;
    private final a_2<AnalyticsTracker> settingsRepository;
    private final a_2<MapController> routeProvider;
    private final a_2<ErrorReporter> analyticsTracker;

    /**
     * Nothing is cached. Each call builds a new presenter and calls d() on all seven holders
     * again.
     */
    public EditFavoriteAddressPresenter get() {
        EditFavoriteAddressPresenter instance = new EditFavoriteAddressPresenter(this.pageRepository.d(), this.profileRepository.d(), this.locationProvider.d());
        // The setters run after the constructor has returned, so the constructor cannot rely on
        // these four values being present yet.
        ViewModelInjector.setDomain(instance, this.eventBus.d());
        ViewModelInjector.setRepository(instance, this.settingsRepository.d());
        ViewModelInjector.setUseCase(instance, this.routeProvider.d());
        ViewModelInjector.setService(instance, this.analyticsTracker.d());
        return instance;
    }

    /**
     * Only forwards its seven arguments, in the same order, to the public constructor.
     */
    public static FirstScreenFactory create(a_2<FavoriteSearchState> pageRepository,
                                            a_2<AddressSaver> profileRepository,
                                            a_2<NavigationRouter> locationProvider,
                                            a_2<AuthService> eventBus,
                                            a_2<AnalyticsTracker> settingsRepository,
                                            a_2<MapController> routeProvider,
                                            a_2<ErrorReporter> analyticsTracker) {
        return new FirstScreenFactory(pageRepository, profileRepository, locationProvider, eventBus, settingsRepository, routeProvider, analyticsTracker);
    }

    public FirstScreenFactory(a_2<FavoriteSearchState> pageRepository,
                              a_2<AddressSaver> profileRepository,
                              a_2<NavigationRouter> locationProvider,
                              a_2<AuthService> eventBus,
                              a_2<AnalyticsTracker> settingsRepository,
                              a_2<MapController> routeProvider,
                              a_2<ErrorReporter> analyticsTracker) {
        this.pageRepository = pageRepository;
        this.profileRepository = profileRepository;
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
