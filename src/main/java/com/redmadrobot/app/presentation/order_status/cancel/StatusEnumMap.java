package com.redmadrobot.app.presentation.order_status.cancel;

import com.redmadrobot.b.e.order.OrderStatus;

// Branch numbers of a switch over ride statuses, indexed by ordinal
public final class StatusEnumMap {
  /**
   * Sized from values(), so every ordinal fits. Statuses not listed stay 0 and match no numbered
   * branch.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[OrderStatus.values().length];

  static {
    $EnumSwitchMapping$0[OrderStatus.STATUS_FIND_CAR.ordinal()] = 1;
    $EnumSwitchMapping$0[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 2;
    $EnumSwitchMapping$0[OrderStatus.STATUS_CAR_WAIT.ordinal()] = 3;
    $EnumSwitchMapping$0[OrderStatus.STATUS_PRE_ORDER.ordinal()] = 4;
  }
}
