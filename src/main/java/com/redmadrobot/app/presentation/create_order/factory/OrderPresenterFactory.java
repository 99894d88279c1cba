/*
 * Builds EditFromMapPresenter objects for Dagger from eleven stored providers. The first seven are
 * resolved and passed positionally to the presenter's constructor, and the last four are then
 * applied through ViewModelInjector setters in a fixed order. Each get() or create() call resolves
 * every provider once and returns a fresh presenter. The static create only wraps the providers in
 * a new factory.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.patloew.rxlocation.j;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.map.TracksPresenter;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.Toggleable;
import com.redmadrobot.domain.createorder.location.LocationMapper;
import com.redmadrobot.domain.createorder.addresssearch.MapView2;
import com.redmadrobot.domain.trip.LocationView;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<EditFromMapPresenter> {
  /**
   * Despite its name, this field supplies a LocationView, which is the presenter's first
   * constructor argument.
   */
  private final Provider<LocationView> orderProvider;

  /**
   * Supplies the MapView2 passed second; the field name does not match its type.
   */
  private final Provider<MapView2> deliveryProvider;

  /**
   * Provider of the imported type j, passed through unchanged as the third constructor argument.
   */
  private final Provider<j> locationProvider;

  private final Provider<Toggleable> toggleableProvider;

  private final Provider<LocationMapper> locationMapperProvider;

  /**
   * Supplies a TracksPresenter, so this presenter depends on another presenter.
   */
  private final Provider<TracksPresenter> tracksPresenterProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  /**
   * This and the three providers after it feed only the post-construction setters.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Stores the providers only; none is called until create() runs, so building the factory
   * resolves nothing.
   */
  public OrderPresenterFactory(Provider<LocationView> orderProvider,
      Provider<MapView2> deliveryProvider, Provider<j> locationProvider,
      Provider<Toggleable> toggleableProvider, Provider<LocationMapper> locationMapperProvider,
      Provider<TracksPresenter> tracksPresenterProvider,
      Provider<SettingsStore> settingsStoreProvider, Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.orderProvider = orderProvider;
    this.deliveryProvider = deliveryProvider;
    this.locationProvider = locationProvider;
    this.toggleableProvider = toggleableProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.tracksPresenterProvider = tracksPresenterProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Forwards to create() without caching, so each call produces a distinct presenter.
   */
  @Override
  public EditFromMapPresenter get() {
    return create();
  }

  public EditFromMapPresenter create() {
    // Java evaluates these seven arguments left to right, so providers are resolved in that order,
    // and all of them before any setter below runs.
    EditFromMapPresenter instance = new EditFromMapPresenter(orderProvider.get(), deliveryProvider.get(), locationProvider.get(), toggleableProvider.get(), locationMapperProvider.get(), tracksPresenterProvider.get(), settingsStoreProvider.get());
    // Post-construction injection: these four values cannot be used inside the presenter's
    // constructor, and each setter's name does not describe its argument type.
    ViewModelInjector.setDomain(instance, authServiceProvider.get());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
    ViewModelInjector.setService(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * Static overload that builds the factory; its parameter order must match the constructor's.
   */
  public static OrderPresenterFactory create(Provider<LocationView> orderProvider,
      Provider<MapView2> deliveryProvider, Provider<j> locationProvider,
      Provider<Toggleable> toggleableProvider, Provider<LocationMapper> locationMapperProvider,
      Provider<TracksPresenter> tracksPresenterProvider,
      Provider<SettingsStore> settingsStoreProvider, Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new OrderPresenterFactory(orderProvider, deliveryProvider, locationProvider, toggleableProvider, locationMapperProvider, tracksPresenterProvider, settingsStoreProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
  }
}
