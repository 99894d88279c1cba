package com.redmadrobot.app.presentation.order_status.cancel2;

import com.redmadrobot.b.e.order.OrderStatus;

// Branch numbers of a switch over ride statuses, indexed by ordinal
public final class RideStatusEnumMap {
  /**
   * The numbers differ from StatusEnumMap for the same statuses; for example, STATUS_PRE_ORDER is
   * 4 there and 1 here. Keep each table with its own switch.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[OrderStatus.values().length];

  static {
    $EnumSwitchMapping$0[OrderStatus.STATUS_PRE_ORDER.ordinal()] = 1;
    $EnumSwitchMapping$0[OrderStatus.STATUS_FIND_CAR.ordinal()] = 2;
    $EnumSwitchMapping$0[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 3;
    $EnumSwitchMapping$0[OrderStatus.STATUS_CAR_WAIT.ordinal()] = 4;
  }
}
