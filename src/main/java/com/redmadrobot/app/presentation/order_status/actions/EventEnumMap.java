/*
 * Holds a lookup table that turns four cancel-reason constants into fixed branch numbers, filled
 * once when the class is first loaded.
 */
package com.redmadrobot.app.presentation.order_status.actions;

import com.redmadrobot.b.e.order.CancelReason;

// Branch numbers of a switch over events, indexed by ordinal
public final class EventEnumMap {
  /**
   * Constants not listed below keep Java's default 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[CancelReason.values().length];

  static {
    $EnumSwitchMapping$0[CancelReason.CAR_NOT_FOUND.ordinal()] = 1;
    $EnumSwitchMapping$0[CancelReason.DRIVER_CANCEL.ordinal()] = 2;
    $EnumSwitchMapping$0[CancelReason.RIDE_REFRESH.ordinal()] = 3;
    $EnumSwitchMapping$0[CancelReason.PRE_ORDER_FAIL.ordinal()] = 4;
  }
}
