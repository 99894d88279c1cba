/*
 * Builds a FindCarTracksInteractorFactory from a TrackStageSequence provider and a NetworkStatus
 * provider, reading both on every create() call; d() forwards to create(), and of() to the
 * constructor.
 */
package com.redmadrobot.app.presentation.order_status.find_car.tracks;

import a.a.d_2;
import com.redmadrobot.app.presentation.order_status.find_car.stages.TrackStageSequence;
import com.redmadrobot.domain.network.NetworkStatus;
import javax.a.a_2;

public final class ControllerFactory implements d_2 {
  private final a_2<TrackStageSequence> presenterProvider;

  private final a_2<NetworkStatus> networkProvider;

  public ControllerFactory(a_2<TrackStageSequence> presenterProvider,
      a_2<NetworkStatus> networkProvider) {
    this.presenterProvider = presenterProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public Object d() {
    return create();
  }

  public FindCarTracksInteractorFactory create() {
    // The TrackStageSequence value goes first and the NetworkStatus value second, matching the
    // constructor's parameter order.
    return new FindCarTracksInteractorFactory(presenterProvider.d(), networkProvider.d());
  }

  public static ControllerFactory of(a_2<TrackStageSequence> presenterProvider,
      a_2<NetworkStatus> networkProvider) {
    return new ControllerFactory(presenterProvider, networkProvider);
  }
}
