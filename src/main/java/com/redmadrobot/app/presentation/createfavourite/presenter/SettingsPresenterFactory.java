/*
 * Builds a CreateFavouriteMapPresenter from ten injected holders, each typed to one dependency.
 * The first six are read through d() and passed to the constructor in this order: AddressSelector,
 * MapView2, the j holder, Toggleable, LocationMapper, SettingsStore. The last four reach the
 * finished instance through ViewModelInjector's setters. Both d() and createPresenter() build a
 * new presenter per call and call every holder's d() again. The static create only passes its ten
 * arguments to the constructor in the same order.
 */
package com.redmadrobot.app.presentation.createfavourite.presenter;

import a.a.d_2;
import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.domain.createorder.addresssearch.MapView2;
import com.redmadrobot.domain.favorites.AddressSelector;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import javax.a.a_2;

public final class SettingsPresenterFactory implements d_2 {
  private final a_2<AddressSelector> addressSelectorProvider;

  private final a_2<MapView2> mapView2Provider;

  /**
   * Holds a value of type j from the com.patloew.rxlocation package, which is passed straight
   * through as the constructor's third argument.
   */
  private final a_2<j> locationClientProvider;

  private final a_2<Toggleable> toggleableProvider;

  private final a_2<LocationMapper> locationMapperProvider;

  private final a_2<SettingsStore> settingsStoreProvider;

  private final a_2<AuthService> authServiceProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<MapController> mapControllerProvider;

  private final a_2<ErrorReporter> errorReporterProvider;

  public SettingsPresenterFactory(
      a_2<AddressSelector> addressSelectorProvider,
      a_2<MapView2> mapView2Provider,
      a_2<j> locationClientProvider,
      a_2<Toggleable> toggleableProvider,
      a_2<LocationMapper> locationMapperProvider,
      a_2<SettingsStore> settingsStoreProvider,
      a_2<AuthService> authServiceProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<MapController> mapControllerProvider,
      a_2<ErrorReporter> errorReporterProvider) {
    // Stored without checks. A null holder throws a NullPointerException only when
    // createPresenter() calls its d().
    this.addressSelectorProvider = addressSelectorProvider;
    this.mapView2Provider = mapView2Provider;
    this.locationClientProvider = locationClientProvider;
    this.toggleableProvider = toggleableProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public Object d() {
    return createPresenter();
  }

  public CreateFavouriteMapPresenter createPresenter() {
    // All six constructor values are fetched before the presenter exists. If any holder's d()
    // throws, no instance is created and none of the setters below run.
    CreateFavouriteMapPresenter instance =
        new CreateFavouriteMapPresenter(
            addressSelectorProvider.d(),
            mapView2Provider.d(),
            locationClientProvider.d(),
            toggleableProvider.d(),
            locationMapperProvider.d(),
            settingsStoreProvider.d()
        );
    // These four calls run after construction, in the same domain, repository, use case, service
    // order as the other factories. They take the AuthService, AnalyticsTracker, MapController and
    // ErrorReporter in turn.
    ViewModelInjector.setDomain(instance, authServiceProvider.d());
    ViewModelInjector.setRepository(instance, analyticsProvider.d());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.d());
    ViewModelInjector.setService(instance, errorReporterProvider.d());
    return (instance);
  }

  public static SettingsPresenterFactory create(
      a_2<AddressSelector> addressSelectorProvider,
      a_2<MapView2> mapView2Provider,
      a_2<j> locationClientProvider,
      a_2<Toggleable> toggleableProvider,
      a_2<LocationMapper> locationMapperProvider,
      a_2<SettingsStore> settingsStoreProvider,
      a_2<AuthService> authServiceProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<MapController> mapControllerProvider,
      a_2<ErrorReporter> errorReporterProvider) {
    return new SettingsPresenterFactory(
        addressSelectorProvider, mapView2Provider, locationClientProvider, toggleableProvider, locationMapperProvider, settingsStoreProvider, authServiceProvider, analyticsProvider, mapControllerProvider, errorReporterProvider);
  }
}
