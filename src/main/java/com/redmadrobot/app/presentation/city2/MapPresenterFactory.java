/*
 * Builds CitySetupPresenter instances from eight objects held in final fields. Each call to d() or
 * createPresenter() calls d() on every held object anew and constructs a fresh presenter, so
 * nothing is cached between calls. Four values go to the presenter constructor, and the other four
 * are then pushed in through ViewModelInjector setters before the presenter is returned. The
 * static create method only forwards its arguments to the constructor.
 */
package com.redmadrobot.app.presentation.city2;

import a.a.d_2;
import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.createorder.city.CitySelectView;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.Toggleable;
import f.a.a.f_2;

import javax.a.a_2;

public final class MapPresenterFactory implements d_2 {

    /**
     * Source of the CitySelectView that becomes the first constructor argument of each presenter.
     */
    private final a_2<CitySelectView> dataSourceProvider;

    private final a_2<j> locationClientProvider;
    private final a_2<Toggleable> locationProvider;
    private final a_2<f_2> rxProvider;
    private final a_2<AuthService> userProvider;
    private final a_2<AnalyticsTracker> profileProvider;
    private final a_2<MapController> settingsProvider;
    private final a_2<ErrorReporter> analyticsProvider;

    /**
     * Satisfies d_2 by delegating to createPresenter, so every call through the interface yields a
     * separate CitySetupPresenter.
     */
    @Override
    public Object d() {
        return createPresenter();
    }

    public MapPresenterFactory(a_2<CitySelectView> dataSourceProvider, a_2<j> locationClientProvider, a_2<Toggleable> locationProvider, a_2<f_2> rxProvider, a_2<AuthService> userProvider, a_2<AnalyticsTracker> profileProvider, a_2<MapController> settingsProvider, a_2<ErrorReporter> analyticsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.locationClientProvider = locationClientProvider;
        this.locationProvider = locationProvider;
        this.rxProvider = rxProvider;
        this.userProvider = userProvider;
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The four ViewModelInjector calls run after construction, so the domain, repository, use case
     * and service values are not yet set while the CitySetupPresenter constructor runs.
     */
    public CitySetupPresenter createPresenter() {
        CitySetupPresenter presenter = new CitySetupPresenter(this.dataSourceProvider.d(), this.locationClientProvider.d(), this.locationProvider.d(), this.rxProvider.d());
        ViewModelInjector.setDomain(presenter, this.userProvider.d());
        ViewModelInjector.setRepository(presenter, this.profileProvider.d());
        ViewModelInjector.setUseCase(presenter, this.settingsProvider.d());
        ViewModelInjector.setService(presenter, this.analyticsProvider.d());
        return presenter;
    }

    /**
     * Static factory equivalent to the constructor; no argument is checked for null here.
     */
    public static MapPresenterFactory create(a_2<CitySelectView> dataSourceProvider, a_2<j> locationClientProvider, a_2<Toggleable> locationProvider, a_2<f_2> rxProvider, a_2<AuthService> userProvider, a_2<AnalyticsTracker> profileProvider, a_2<MapController> settingsProvider, a_2<ErrorReporter> analyticsProvider) {
        return new MapPresenterFactory(dataSourceProvider, locationClientProvider, locationProvider, rxProvider, userProvider, profileProvider, settingsProvider, analyticsProvider);
    }
}
