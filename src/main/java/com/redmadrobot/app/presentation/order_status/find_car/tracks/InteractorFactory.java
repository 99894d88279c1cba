/*
 * Builds a FindCarInteractorPresenterFactory from five providers: availability checker, car marker
 * factory, map event bridge, track cache and a FindCarTracksInteractorFactory. The providers are
 * stored untouched and read only in create(), once each per call. Each call may therefore receive
 * new or shared dependencies, as the providers decide. d() forwards to create().
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks;

import a.a.d_2;
import com.redmadrobot.app.map.MapEventBridge;
import com.redmadrobot.app.presentation.map.CarMarkerFactory;
import com.redmadrobot.domain.tracks.TrackCache;
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker;
import javax.a.a_2;

public final class InteractorFactory implements d_2 {
  private final a_2<TracksAvailabilityChecker> repositoryProvider;

  private final a_2<CarMarkerFactory> tracerProvider;

  private final a_2<MapEventBridge> rxProvider;

  private final a_2<TrackCache> gatewayProvider;

  /**
   * Supplies a FindCarTracksInteractorFactory, the same type that ControllerFactory builds.
   */
  private final a_2<FindCarTracksInteractorFactory> modelProvider;

  public InteractorFactory(a_2<TracksAvailabilityChecker> repositoryProvider,
      a_2<CarMarkerFactory> tracerProvider, a_2<MapEventBridge> rxProvider,
      a_2<TrackCache> gatewayProvider,
      a_2<FindCarTracksInteractorFactory> modelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tracerProvider = tracerProvider;
    this.rxProvider = rxProvider;
    this.gatewayProvider = gatewayProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object d() {
    return create();
  }

  public FindCarInteractorPresenterFactory create() {
    // Arguments are positional and follow the field order; keep that order in step with the
    // constructor being called.
    return new FindCarInteractorPresenterFactory(repositoryProvider.d(), tracerProvider.d(), rxProvider.d(), gatewayProvider.d(), modelProvider.d());
  }

  public static InteractorFactory of(a_2<TracksAvailabilityChecker> repositoryProvider,
      a_2<CarMarkerFactory> tracerProvider, a_2<MapEventBridge> rxProvider,
      a_2<TrackCache> gatewayProvider,
      a_2<FindCarTracksInteractorFactory> modelProvider) {
    return new InteractorFactory(repositoryProvider, tracerProvider, rxProvider, gatewayProvider, modelProvider);
  }
}
