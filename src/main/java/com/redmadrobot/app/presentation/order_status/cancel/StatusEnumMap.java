package com.redmadrobot.app.presentation.order_status.cancel;

import com.redmadrobot.data.model.order.RideStatus;

// Branch numbers of a switch over ride statuses, indexed by ordinal
public final class StatusEnumMap {
  /**
   * Sized from values(), so every ordinal fits. Statuses not listed stay 0 and match no numbered
   * branch.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[RideStatus.values().length];

  static {
    $EnumSwitchMapping$0[RideStatus.STATUS_FIND_CAR.ordinal()] = 1;
    $EnumSwitchMapping$0[RideStatus.STATUS_CAR_RIDE.ordinal()] = 2;
    $EnumSwitchMapping$0[RideStatus.STATUS_CAR_WAIT.ordinal()] = 3;
    $EnumSwitchMapping$0[RideStatus.STATUS_PRE_ORDER.ordinal()] = 4;
  }
}
