/*
 * Builds a new MapPointPresenter on every request from eleven providers held in final fields. The
 * first seven provider values go into the presenter's constructor. The last four are then handed
 * to ViewModelInjector setters on the finished object. Both d() and get() run the same build, and
 * the static create() only forwards to the constructor, so one factory instance can serve any
 * number of presenters.
 */
package com.redmadrobot.app.presentation.factory.location;

import a.a.d_2;
import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.domain.createorder.addresssearch.MapView2;
import com.redmadrobot.domain.favorites2.FavoriteSearchState;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import javax.a.a_2;

public final class LocationPresenterFactory implements d_2 {
    /**
     * This field and the next six feed the MapPointPresenter constructor in this order. A new
     * constructor argument needs a field here, a constructor parameter and a matching create()
     * parameter.
     */
    private final a_2<FavoriteSearchState> favoriteSearchStateProvider;
    private final a_2<NavigationRouter> navigationRouterProvider;
    private final a_2<MapView2> mapView2Provider;
    private final a_2<j> rxLocationProvider;
    private final a_2<Toggleable> toggleableProvider;
    private final a_2<LocationMapper> locationMapperProvider;
    private final a_2<SettingsStore> settingsStoreProvider;
    /**
     * The last four providers are not constructor arguments; get() passes them to
     * ViewModelInjector after the presenter exists.
     */
    private final a_2<AuthService> authServiceProvider;
    private final a_2<AnalyticsTracker> analyticsTrackerProvider;
    private final a_2<MapController> mapControllerProvider;
    private final a_2<ErrorReporter> errorReporterProvider;

    @Override
    public Object d() {
        // Delegates to get(), so the interface method and the typed getter always build the
        // presenter the same way.
        return get();
    }

    /**
     * Only stores the providers. None is called until get(), so creating the factory does no work
     * on its dependencies.
     */
    public LocationPresenterFactory(a_2<FavoriteSearchState> favoriteSearchStateProvider, a_2<NavigationRouter> navigationRouterProvider, a_2<MapView2> mapView2Provider, a_2<j> rxLocationProvider, a_2<Toggleable> toggleableProvider, a_2<LocationMapper> locationMapperProvider, a_2<SettingsStore> settingsStoreProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        this.favoriteSearchStateProvider = favoriteSearchStateProvider;
        this.navigationRouterProvider = navigationRouterProvider;
        this.mapView2Provider = mapView2Provider;
        this.rxLocationProvider = rxLocationProvider;
        this.toggleableProvider = toggleableProvider;
        this.locationMapperProvider = locationMapperProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.authServiceProvider = authServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    // Builds the presenter and injects its base dependencies
    public MapPointPresenter get() {
        // Each provider's d() is called once per get(), in parameter order.
        MapPointPresenter presenter = new MapPointPresenter(favoriteSearchStateProvider.d(), navigationRouterProvider.d(), mapView2Provider.d(), rxLocationProvider.d(), toggleableProvider.d(), locationMapperProvider.d(), settingsStoreProvider.d());
        // Injection runs after the constructor returns, so the constructor cannot use these four
        // values. The pairing is auth service to setDomain, analytics tracker to setRepository,
        // map controller to setUseCase and error reporter to setService.
        ViewModelInjector.setDomain(presenter, authServiceProvider.d());
        ViewModelInjector.setRepository(presenter, analyticsTrackerProvider.d());
        ViewModelInjector.setUseCase(presenter, mapControllerProvider.d());
        ViewModelInjector.setService(presenter, errorReporterProvider.d());
        return presenter;
    }

    /**
     * Static entry point with the same parameter order as the constructor; it adds nothing beyond
     * new.
     */
    public static LocationPresenterFactory create(a_2<FavoriteSearchState> favoriteSearchStateProvider, a_2<NavigationRouter> navigationRouterProvider, a_2<MapView2> mapView2Provider, a_2<j> rxLocationProvider, a_2<Toggleable> toggleableProvider, a_2<LocationMapper> locationMapperProvider, a_2<SettingsStore> settingsStoreProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        return new LocationPresenterFactory(favoriteSearchStateProvider, navigationRouterProvider, mapView2Provider, rxLocationProvider, toggleableProvider, locationMapperProvider, settingsStoreProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
    }
}
