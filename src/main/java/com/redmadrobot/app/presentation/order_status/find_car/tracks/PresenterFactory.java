/*
 * Builds a FindCarTracksPresenterFactory from five providers, each read once per create() call and
 * never before. It shares four dependency types with InteractorFactory but takes a TracksProvider
 * where that one takes a TrackCache. d() forwards to create(), and of() to the constructor.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks;

import a.a.d_2;
import com.redmadrobot.app.map.MapEventBridge;
import com.redmadrobot.app.presentation.map.CarMarkerFactory;
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker;
import com.redmadrobot.domain.tracks.TracksProvider;
import javax.a.a_2;

public final class PresenterFactory implements d_2 {
  private final a_2<TracksAvailabilityChecker> statusSourceProvider;

  /**
   * Supplies the TracksProvider, which is passed as the second constructor argument.
   */
  private final a_2<TracksProvider> orderSourceProvider;

  private final a_2<CarMarkerFactory> routerProvider;

  private final a_2<MapEventBridge> analyticsProvider;

  /**
   * Supplies the FindCarTracksInteractorFactory, passed last; ControllerFactory shows that
   * building one takes a TrackStageSequence and a NetworkStatus.
   */
  private final a_2<FindCarTracksInteractorFactory> interactorProvider;

  public PresenterFactory(a_2<TracksAvailabilityChecker> statusSourceProvider,
      a_2<TracksProvider> orderSourceProvider, a_2<CarMarkerFactory> routerProvider,
      a_2<MapEventBridge> analyticsProvider,
      a_2<FindCarTracksInteractorFactory> interactorProvider) {
    this.statusSourceProvider = statusSourceProvider;
    this.orderSourceProvider = orderSourceProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object d() {
    return create();
  }

  public FindCarTracksPresenterFactory create() {
    // Positional arguments in field order.
    return new FindCarTracksPresenterFactory(statusSourceProvider.d(), orderSourceProvider.d(), routerProvider.d(), analyticsProvider.d(), interactorProvider.d());
  }

  public static PresenterFactory of(a_2<TracksAvailabilityChecker> statusSourceProvider,
      a_2<TracksProvider> orderSourceProvider, a_2<CarMarkerFactory> routerProvider,
      a_2<MapEventBridge> analyticsProvider,
      a_2<FindCarTracksInteractorFactory> interactorProvider) {
    return new PresenterFactory(statusSourceProvider, orderSourceProvider, routerProvider, analyticsProvider, interactorProvider);
  }
}
