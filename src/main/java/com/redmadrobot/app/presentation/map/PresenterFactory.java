/*
 * Assembles a TrackMarkersPresenter from four providers: tracks availability checker, tracks
 * provider, car marker factory and map event bridge. Nothing is resolved when the factory is
 * constructed. Each create() or d() call pulls one value from every provider and passes all four
 * to a new presenter.
 */
package com.redmadrobot.app.presentation.map;

import a.a.d_2;
import com.redmadrobot.app.map.MapEventBridge;
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker;
import com.redmadrobot.domain.tracks.TracksProvider;
import javax.a.a_2;

public final class PresenterFactory implements d_2 {
  private final a_2<TracksAvailabilityChecker> tracksAvailabilityChecker;

  private final a_2<TracksProvider> tracksProvider;

  private final a_2<CarMarkerFactory> carMarkerFactory;

  private final a_2<MapEventBridge> mapEventBridge;

  @Override
  public Object d() {
    return create();
  }

  public PresenterFactory(a_2<TracksAvailabilityChecker> tracksAvailabilityChecker,
                          a_2<TracksProvider> tracksProvider,
                          a_2<CarMarkerFactory> carMarkerFactory,
                          a_2<MapEventBridge> mapEventBridge) {
    this.tracksAvailabilityChecker = tracksAvailabilityChecker;
    this.tracksProvider = tracksProvider;
    this.carMarkerFactory = carMarkerFactory;
    this.mapEventBridge = mapEventBridge;
  }

  /**
   * d() is called on each provider in argument order: checker, tracks provider, marker factory,
   * then bridge. Any work those providers do happens in that sequence on every call.
   */
  public TrackMarkersPresenter create() {
    return new TrackMarkersPresenter(tracksAvailabilityChecker.d(),
        tracksProvider.d(),
        carMarkerFactory.d(),
        mapEventBridge.d());
  }

  /**
   * Static entry point that only wraps the four providers in a new factory; it resolves none of
   * them.
   */
  public static PresenterFactory create(a_2<TracksAvailabilityChecker> tracksAvailabilityChecker,
                                        a_2<TracksProvider> tracksProvider,
                                        a_2<CarMarkerFactory> carMarkerFactory,
                                        a_2<MapEventBridge> mapEventBridge) {
    return new PresenterFactory(tracksAvailabilityChecker, tracksProvider, carMarkerFactory, mapEventBridge
    );
  }
}
