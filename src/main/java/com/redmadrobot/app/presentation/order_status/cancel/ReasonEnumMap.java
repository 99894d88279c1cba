/*
 * Holds a lookup table that turns each of eight cancel reasons into a fixed branch number, filled
 * once when the class is first loaded.
 */
package com.redmadrobot.app.presentation.order_status.cancel;

import com.redmadrobot.domain.di.CancelReason;

// Branch numbers of a switch over reasons, indexed by ordinal
public final class ReasonEnumMap {
  /**
   * Sized from values(), so every constant has a slot; constants not listed below keep the Java
   * default 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[CancelReason.values().length];

  static {
    $EnumSwitchMapping$0[CancelReason.MISTAKE_ORDER.ordinal()] = 1;
    $EnumSwitchMapping$0[CancelReason.CAR_NOT_ASSIGNED.ordinal()] = 2;
    $EnumSwitchMapping$0[CancelReason.ANOTHER_CAR.ordinal()] = 3;
    $EnumSwitchMapping$0[CancelReason.OTHER_OPTIONS.ordinal()] = 4;
    $EnumSwitchMapping$0[CancelReason.DRIVER_ASKED.ordinal()] = 5;
    $EnumSwitchMapping$0[CancelReason.LONG_WAIT.ordinal()] = 6;
    $EnumSwitchMapping$0[CancelReason.WENT_WRONG_DESTINATION.ordinal()] = 7;
    $EnumSwitchMapping$0[CancelReason.ARRIVED_WRONG_DESTINATION.ordinal()] = 8;
  }
}
