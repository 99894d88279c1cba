/*
 * Builds a new MapSaveAddressPresenter on every request from twelve providers held in final
 * fields. The first eight provider values go to the presenter's constructor, and the remaining
 * four are applied through ViewModelInjector once the object exists. The dependency set matches
 * LocationPresenterFactory, except that an address saver and a string resolver take the place of
 * the favorite search state at the front. The factory keeps no mutable state, so get() can be
 * called repeatedly and each call yields a distinct presenter.
 */
package com.redmadrobot.app.presentation.factory.location;

import a.a.d_2;
import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.domain.createorder.addresssearch.MapView2;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.trip.AddressSaver;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import javax.a.a_2;

public final class LocationScreenFactory implements d_2 {
    /**
     * This field and the next seven are passed positionally to the MapSaveAddressPresenter
     * constructor. Reordering them here without reordering the constructor call in get() changes
     * which value lands in which parameter.
     */
    private final a_2<AddressSaver> addressSaverProvider;
    private final a_2<StringResolver> stringResolverProvider;
    private final a_2<NavigationRouter> navigationRouterProvider;
    private final a_2<MapView2> mapView2Provider;
    private final a_2<j> rxLocationProvider;
    private final a_2<Toggleable> toggleableProvider;
    private final a_2<LocationMapper> locationMapperProvider;
    private final a_2<SettingsStore> settingsStoreProvider;
    /**
     * These four are set after construction, not passed to the constructor.
     */
    private final a_2<AuthService> authServiceProvider;
    private final a_2<AnalyticsTracker> analyticsTrackerProvider;
    private final a_2<MapController> mapControllerProvider;
    private final a_2<ErrorReporter> errorReporterProvider;

    @Override
    public Object d() {
        // The interface method returns Object but simply delegates to get(), which declares the
        // concrete presenter type.
        return get();
    }

    /**
     * Stores the providers without calling them, so no dependency is resolved until a presenter is
     * requested.
     */
    public LocationScreenFactory(a_2<AddressSaver> addressSaverProvider, a_2<StringResolver> stringResolverProvider, a_2<NavigationRouter> navigationRouterProvider, a_2<MapView2> mapView2Provider, a_2<j> rxLocationProvider, a_2<Toggleable> toggleableProvider, a_2<LocationMapper> locationMapperProvider, a_2<SettingsStore> settingsStoreProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        this.addressSaverProvider = addressSaverProvider;
        this.stringResolverProvider = stringResolverProvider;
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
    public MapSaveAddressPresenter get() {
        // One d() call per provider per presenter, evaluated left to right in argument order
        // before the constructor runs.
        MapSaveAddressPresenter presenter = new MapSaveAddressPresenter(addressSaverProvider.d(), stringResolverProvider.d(), navigationRouterProvider.d(), mapView2Provider.d(), rxLocationProvider.d(), toggleableProvider.d(), locationMapperProvider.d(), settingsStoreProvider.d());
        // These setters run only after the constructor has finished, so anything the constructor
        // does cannot rely on them. The auth service goes to setDomain, the analytics tracker to
        // setRepository, the map controller to setUseCase and the error reporter to setService.
        ViewModelInjector.setDomain(presenter, authServiceProvider.d());
        ViewModelInjector.setRepository(presenter, analyticsTrackerProvider.d());
        ViewModelInjector.setUseCase(presenter, mapControllerProvider.d());
        ViewModelInjector.setService(presenter, errorReporterProvider.d());
        return presenter;
    }

    /**
     * Plain static counterpart to the constructor with the identical parameter list.
     */
    public static LocationScreenFactory create(a_2<AddressSaver> addressSaverProvider, a_2<StringResolver> stringResolverProvider, a_2<NavigationRouter> navigationRouterProvider, a_2<MapView2> mapView2Provider, a_2<j> rxLocationProvider, a_2<Toggleable> toggleableProvider, a_2<LocationMapper> locationMapperProvider, a_2<SettingsStore> settingsStoreProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        return new LocationScreenFactory(addressSaverProvider, stringResolverProvider, navigationRouterProvider, mapView2Provider, rxLocationProvider, toggleableProvider, locationMapperProvider, settingsStoreProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
    }
}
