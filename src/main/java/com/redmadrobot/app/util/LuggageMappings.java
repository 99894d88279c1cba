/*
 * Translates a LuggageType ordinal into a branch number from 1 to 5, set once when the class
 * initialises.
 */
package com.redmadrobot.app.util;

import com.redmadrobot.b.e.order.LuggageType;

public final class LuggageMappings {
  // Branch index of each luggage option for a switch over LuggageType.
  public static final int[] $EnumSwitchMapping$0 = new int[LuggageType.values().length];

  static {
    // A constant not listed keeps the default 0; for example, TRUNK's slot holds 2.
    $EnumSwitchMapping$0[LuggageType.NO_LUGGAGE.ordinal()] = 1;
    $EnumSwitchMapping$0[LuggageType.TRUNK.ordinal()] = 2;
    $EnumSwitchMapping$0[LuggageType.TRUNK_AND_CABIN.ordinal()] = 3;
    $EnumSwitchMapping$0[LuggageType.WAGON.ordinal()] = 4;
    $EnumSwitchMapping$0[LuggageType.WAGON_AND_CABIN.ordinal()] = 5;
  }
}
