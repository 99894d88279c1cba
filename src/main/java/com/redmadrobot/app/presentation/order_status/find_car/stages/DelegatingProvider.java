/*
 * Makes a new TrackStageSequence on each create() or d() call, passing it whatever the StartSignal
 * provider returns at that moment; of() simply wraps the constructor.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages;

import a.a.d_2;
import javax.a.a_2;

public final class DelegatingProvider implements d_2 {
  private final a_2<StartSignal> interactorProvider;

  public DelegatingProvider(a_2<StartSignal> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object d() {
    return create();
  }

  public TrackStageSequence create() {
    return new TrackStageSequence(interactorProvider.d());
  }

  public static DelegatingProvider of(a_2<StartSignal> interactorProvider) {
    return new DelegatingProvider(interactorProvider);
  }
}
