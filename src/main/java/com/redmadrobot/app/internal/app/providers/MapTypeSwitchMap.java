package com.redmadrobot.app.internal.app.providers;

import com.redmadrobot.geo.MapProvider;

/**
 * Maps each {@link MapProvider} ordinal to the branch number used when switching over it.
 */
public final class MapTypeSwitchMap {
  /**
   * Sized from values() at class load, so every ordinal fits. Unlisted constants keep Java's
   * default 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[MapProvider.values().length];

  static {
    $EnumSwitchMapping$0[MapProvider.TWO_GIS.ordinal()] = 1;
    $EnumSwitchMapping$0[MapProvider.OSM.ordinal()] = 2;
    $EnumSwitchMapping$0[MapProvider.GOOGLE.ordinal()] = 3;
  }
}
