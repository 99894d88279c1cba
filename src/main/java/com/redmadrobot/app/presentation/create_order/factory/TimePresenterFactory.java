/*
 * Builds FavoriteAddressPresenter objects for Dagger from thirteen stored providers. Nine of them
 * go positionally to the constructor, from the AddressSaver through the SettingsStore. The last
 * four are applied afterwards through ViewModelInjector setters in a fixed order. Each get() or
 * create() call resolves every provider once and returns a new presenter. The static create only
 * wraps the providers in a factory and resolves nothing.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.createorder.addresssearch.MapView2;
import com.redmadrobot.domain.trip.AddressSaver;
import com.redmadrobot.domain.order2.CreateOrderView;
import com.redmadrobot.domain.order2.SearchView;
import com.redmadrobot.domain.navigation.NavigationRouter;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimePresenterFactory implements Factory<FavoriteAddressPresenter> {
  /**
   * Supplies the AddressSaver that is the constructor's first argument.
   */
  private final Provider<AddressSaver> addressSaverProvider;

  private final Provider<CreateOrderView> createOrderViewProvider;

  private final Provider<SearchView> searchViewProvider;

  /**
   * Supplies the NavigationRouter passed fourth.
   */
  private final Provider<NavigationRouter> navigationRouterProvider;

  private final Provider<MapView2> mapView2Provider;

  /**
   * Provider of the imported type j, passed through unchanged as the sixth constructor argument.
   */
  private final Provider<j> locationProvider;

  private final Provider<Toggleable> toggleableProvider;

  private final Provider<LocationMapper> locationMapperProvider;

  /**
   * Supplies the SettingsStore, the ninth and last constructor argument.
   */
  private final Provider<SettingsStore> settingsStoreProvider;

  /**
   * This and the next three providers are consumed only by the setter calls after construction.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Stores the thirteen providers and calls none; its parameter order must match the static
   * create() that forwards to it.
   */
  public TimePresenterFactory(Provider<AddressSaver> addressSaverProvider,
      Provider<CreateOrderView> createOrderViewProvider,
      Provider<SearchView> searchViewProvider, Provider<NavigationRouter> navigationRouterProvider,
      Provider<MapView2> mapView2Provider, Provider<j> locationProvider,
      Provider<Toggleable> toggleableProvider, Provider<LocationMapper> locationMapperProvider,
      Provider<SettingsStore> settingsStoreProvider, Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.addressSaverProvider = addressSaverProvider;
    this.createOrderViewProvider = createOrderViewProvider;
    this.searchViewProvider = searchViewProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.mapView2Provider = mapView2Provider;
    this.locationProvider = locationProvider;
    this.toggleableProvider = toggleableProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Forwards to create() with no caching, so every call builds a separate presenter.
   */
  @Override
  public FavoriteAddressPresenter get() {
    return create();
  }

  public FavoriteAddressPresenter create() {
    // Arguments are positional: AddressSaver, CreateOrderView, SearchView, NavigationRouter,
    // MapView2, the j value, Toggleable, LocationMapper, SettingsStore. Java evaluates them left
    // to right, so providers are resolved in that order, and all of them before any setter runs.
    FavoriteAddressPresenter instance = new FavoriteAddressPresenter(addressSaverProvider.get(), createOrderViewProvider.get(), searchViewProvider.get(), navigationRouterProvider.get(), mapView2Provider.get(), locationProvider.get(), toggleableProvider.get(), locationMapperProvider.get(), settingsStoreProvider.get());
    // Post-construction injection: these four values are not available inside the constructor, and
    // each setter's name does not reflect its argument type.
    ViewModelInjector.setDomain(instance, authServiceProvider.get());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
    ViewModelInjector.setService(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * Static overload that builds the factory, keeping the same thirteen-parameter order as the
   * constructor.
   */
  public static TimePresenterFactory create(
      Provider<AddressSaver> addressSaverProvider,
      Provider<CreateOrderView> createOrderViewProvider,
      Provider<SearchView> searchViewProvider, Provider<NavigationRouter> navigationRouterProvider,
      Provider<MapView2> mapView2Provider, Provider<j> locationProvider,
      Provider<Toggleable> toggleableProvider, Provider<LocationMapper> locationMapperProvider,
      Provider<SettingsStore> settingsStoreProvider, Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new TimePresenterFactory(addressSaverProvider, createOrderViewProvider, searchViewProvider, navigationRouterProvider, mapView2Provider, locationProvider, toggleableProvider, locationMapperProvider, settingsStoreProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
  }
}
