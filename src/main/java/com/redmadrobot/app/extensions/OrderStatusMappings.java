/*
 * Switch table for OrderStatus, indexed by ordinal and sized to all values, so every ordinal is in
 * range. The six listed statuses get cases 1 to 6, from STATUS_PRE_ORDER to STATUS_ORDER_FINISHED;
 * any other status reads 0 and reaches the default branch.
 */
package com.redmadrobot.app.extensions;

import com.redmadrobot.b.e.order.OrderStatus;

public final class OrderStatusMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[OrderStatus.values().length];

    static {
        $EnumSwitchMapping$0[OrderStatus.STATUS_PRE_ORDER.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderStatus.STATUS_FIND_CAR.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 3;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CAR_WAIT.ordinal()] = 4;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CLIENT_IN_CAR.ordinal()] = 5;
        $EnumSwitchMapping$0[OrderStatus.STATUS_ORDER_FINISHED.ordinal()] = 6;
    }
}
