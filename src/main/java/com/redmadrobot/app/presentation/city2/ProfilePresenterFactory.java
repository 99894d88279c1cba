/*
 * Builds CityChangeErrorPresenter instances from five objects kept in final fields.
 * createPresenter, also reached through d(), calls d() on each held object at build time. It
 * passes the PersistentCityView value to the constructor and then sets the remaining four through
 * ViewModelInjector, returning a new presenter per call.
 */
package com.redmadrobot.app.presentation.city2;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.createorder.city.PersistentCityView;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;

import javax.a.a_2;

public final class ProfilePresenterFactory implements d_2 {

    private final a_2<PersistentCityView> dataSourceProvider;

    /**
     * analyticsProvider holds the AuthService source that goes to setDomain, and userProvider
     * holds the ErrorReporter source that goes to setService.
     */
    private final a_2<AuthService> analyticsProvider;
    private final a_2<AnalyticsTracker> profileRepositoryProvider;
    private final a_2<MapController> settingsProvider;
    private final a_2<ErrorReporter> userProvider;

    @Override
    public Object d() {
        return createPresenter();
    }

    public ProfilePresenterFactory(a_2<PersistentCityView> dataSourceProvider, a_2<AuthService> analyticsProvider, a_2<AnalyticsTracker> profileRepositoryProvider, a_2<MapController> settingsProvider, a_2<ErrorReporter> userProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
    }

    /**
     * The setters run after the constructor, so the CityChangeErrorPresenter constructor sees only
     * the PersistentCityView value.
     */
    public CityChangeErrorPresenter createPresenter() {
        CityChangeErrorPresenter presenter = new CityChangeErrorPresenter(this.dataSourceProvider.d());
        ViewModelInjector.setDomain(presenter, this.analyticsProvider.d());
        ViewModelInjector.setRepository(presenter, this.profileRepositoryProvider.d());
        ViewModelInjector.setUseCase(presenter, this.settingsProvider.d());
        ViewModelInjector.setService(presenter, this.userProvider.d());
        return presenter;
    }

    /**
     * Static factory that forwards its five arguments unchanged to the constructor.
     */
    public static ProfilePresenterFactory create(a_2<PersistentCityView> dataSourceProvider, a_2<AuthService> analyticsProvider, a_2<AnalyticsTracker> profileRepositoryProvider, a_2<MapController> settingsProvider, a_2<ErrorReporter> userProvider) {
        return new ProfilePresenterFactory(dataSourceProvider, analyticsProvider, profileRepositoryProvider, settingsProvider, userProvider);
    }
}
