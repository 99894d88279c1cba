package com.redmadrobot.app.presentation.order_status.cancel;

import com.redmadrobot.domain.di.Reason;

// Branch numbers of a switch over reasons, indexed by ordinal
public final class ReasonEnumMap {
  /**
   * Filled by ordinal when the class loads, so reordering the Reason constants does not shift this
   * table. An unlisted reason maps to 0 and matches no numbered branch.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[Reason.values().length];

  static {
    $EnumSwitchMapping$0[Reason.MISTAKE_ORDER.ordinal()] = 1;
    $EnumSwitchMapping$0[Reason.CAR_NOT_ASSIGNED.ordinal()] = 2;
    $EnumSwitchMapping$0[Reason.ANOTHER_CAR.ordinal()] = 3;
    $EnumSwitchMapping$0[Reason.OTHER_OPTIONS.ordinal()] = 4;
    $EnumSwitchMapping$0[Reason.DRIVER_ASKED.ordinal()] = 5;
    $EnumSwitchMapping$0[Reason.LONG_WAIT.ordinal()] = 6;
    $EnumSwitchMapping$0[Reason.WENT_WRONG_DESTINATION.ordinal()] = 7;
    $EnumSwitchMapping$0[Reason.ARRIVED_WRONG_DESTINATION.ordinal()] = 8;
  }
}
