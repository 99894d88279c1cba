/*
 * Builds EditToMapPresenter objects for Dagger from eleven providers held as fields. Seven of them
 * go, in a fixed positional order, to the presenter's constructor, and the last four are applied
 * after construction through ViewModelInjector setters. Every get() or create() call asks each
 * provider once and returns a new presenter. The static create only stores the providers in a new
 * factory and resolves nothing.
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
import com.redmadrobot.domain.trip.PointMapView;
import com.redmadrobot.domain.repository.settings.SettingsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryPresenterFactory implements Factory<EditToMapPresenter> {
  private final Provider<PointMapView> pointMapViewProvider;

  private final Provider<MapView2> mapView2Provider;

  /**
   * Typed by the imported class j; its value is passed through unchanged as the third constructor
   * argument.
   */
  private final Provider<j> locationProvider;

  private final Provider<Toggleable> toggleableProvider;

  private final Provider<LocationMapper> locationMapperProvider;

  /**
   * TracksPresenter comes from the map package, so this presenter receives another presenter as
   * one of its constructor dependencies.
   */
  private final Provider<TracksPresenter> tracksPresenterProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * This and the providers that follow are used only by the setter calls in create(), never by the
   * constructor.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * Only stores references; parameter order here must stay identical to the static create() that
   * forwards to it.
   */
  public DeliveryPresenterFactory(Provider<PointMapView> pointMapViewProvider,
      Provider<MapView2> mapView2Provider, Provider<j> locationProvider,
      Provider<Toggleable> toggleableProvider, Provider<LocationMapper> locationMapperProvider,
      Provider<TracksPresenter> tracksPresenterProvider,
      Provider<SettingsStore> settingsStoreProvider, Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.pointMapViewProvider = pointMapViewProvider;
    this.mapView2Provider = mapView2Provider;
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
   * Forwards to create() with no caching, so two calls give two separate presenters.
   */
  @Override
  public EditToMapPresenter get() {
    return create();
  }

  public EditToMapPresenter create() {
    // Arguments are positional: point map view, MapView2, the j value, Toggleable, LocationMapper,
    // TracksPresenter, SettingsStore. Java evaluates them left to right, so the providers are
    // resolved in that order, and all of them are resolved before any setter runs.
    EditToMapPresenter instance = new EditToMapPresenter(pointMapViewProvider.get(), mapView2Provider.get(), locationProvider.get(), toggleableProvider.get(), locationMapperProvider.get(), tracksPresenterProvider.get(), settingsStoreProvider.get());
    // These values are injected after construction, so they are unavailable inside the presenter's
    // constructor; the setter names do not describe their argument types.
    ViewModelInjector.setDomain(instance, authServiceProvider.get());
    ViewModelInjector.setRepository(instance, analyticsTrackerProvider.get());
    ViewModelInjector.setUseCase(instance, mapControllerProvider.get());
    ViewModelInjector.setService(instance, errorReporterProvider.get());
    return instance;
  }

  /**
   * Static factory for the factory, keeping the same eleven-parameter order as the constructor.
   */
  public static DeliveryPresenterFactory create(
      Provider<PointMapView> pointMapViewProvider,
      Provider<MapView2> mapView2Provider, Provider<j> locationProvider,
      Provider<Toggleable> toggleableProvider, Provider<LocationMapper> locationMapperProvider,
      Provider<TracksPresenter> tracksPresenterProvider,
      Provider<SettingsStore> settingsStoreProvider, Provider<AuthService> authServiceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MapController> mapControllerProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new DeliveryPresenterFactory(pointMapViewProvider, mapView2Provider, locationProvider, toggleableProvider, locationMapperProvider, tracksPresenterProvider, settingsStoreProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
  }
}
