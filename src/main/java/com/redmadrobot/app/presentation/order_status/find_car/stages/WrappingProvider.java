/*
 * Makes a new MapStageSequence on each create() or d() call from the StartSignal provider's
 * current value; of() simply wraps the constructor.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages;

import a.a.d_2;
import javax.a.a_2;

public final class WrappingProvider implements d_2 {
  private final a_2<StartSignal> interactorProvider;

  public WrappingProvider(a_2<StartSignal> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object d() {
    return create();
  }

  public MapStageSequence create() {
    return new MapStageSequence(interactorProvider.d());
  }

  public static WrappingProvider of(a_2<StartSignal> interactorProvider) {
    return new WrappingProvider(interactorProvider);
  }
}
