/*
 * Creates CarTracksPresenter instances from two providers, one for TracksAvailabilityChecker and
 * one for TrackCache. d() and the instance create() give the same kind of result. The static
 * create() only builds the factory, so no presenter exists until d() or create() is called.
 */
package com.redmadrobot.app.presentation.map;

import a.a.d_2;
import com.redmadrobot.domain.tracks.TrackCache;
import com.redmadrobot.domain.tracks.TracksAvailabilityChecker;
import javax.a.a_2;

public final class HelperFactory implements d_2 {
  private final a_2<TracksAvailabilityChecker> tracksAvailabilityChecker;

  private final a_2<TrackCache> trackCache;

  @Override
  public Object d() {
    return create();
  }

  public HelperFactory(a_2<TracksAvailabilityChecker> tracksAvailabilityChecker,
                       a_2<TrackCache> trackCache) {
    this.tracksAvailabilityChecker = tracksAvailabilityChecker;
    this.trackCache = trackCache;
  }

  /**
   * Both providers are read at call time, the checker first and then the cache, and a new
   * presenter is built on every call.
   */
  public CarTracksPresenter create() {
    return new CarTracksPresenter(
        tracksAvailabilityChecker.d(), trackCache.d()
    );
  }

  public static HelperFactory create(a_2<TracksAvailabilityChecker> tracksAvailabilityChecker,
                                     a_2<TrackCache> trackCache) {
    return new HelperFactory(tracksAvailabilityChecker, trackCache
    );
  }
}
