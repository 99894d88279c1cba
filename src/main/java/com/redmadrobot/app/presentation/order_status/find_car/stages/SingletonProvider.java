/*
 * Keeps one shared factory behind getInstance(), yet create() and d() return a new StartSignal on
 * every call.
 */
package com.redmadrobot.app.presentation.order_status.find_car.stages;

import a.a.d_2;

public final class SingletonProvider implements d_2 {
  private static final SingletonProvider INSTANCE = new SingletonProvider();

  @Override
  public Object d() {
    return create();
  }

  public StartSignal create() {
    return new StartSignal();
  }

  public static SingletonProvider getInstance() {
    return INSTANCE;
  }
}
