/*
 * Supplies a new MapEventBridge per get call; it needs no dependencies, so create always returns
 * the one shared factory instance.
 */
package com.redmadrobot.app.map;

import dagger.internal.Factory;

public final class SchedulerFactory implements Factory<MapEventBridge> {
  private static final SchedulerFactory INSTANCE = new SchedulerFactory();

  @Override
  public MapEventBridge get() {
    return new MapEventBridge();
  }

  public static SchedulerFactory create() {
    return INSTANCE;
  }
}
