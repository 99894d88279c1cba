/*
 * Maps four OrderStatus constants by ordinal to case numbers 1 to 4 in a table sized to
 * OrderStatus.values(), filled once in the static initializer, and any other status keeps 0.
 */
package com.redmadrobot.app.presentation.history.presenter;

import com.redmadrobot.b.e.order.OrderStatus;

// Ordinal lookup table for switches over OrderStatus.
public final class OrderStatusSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[OrderStatus.values().length];

    static {
        $EnumSwitchMapping$0[OrderStatus.STATUS_CLIENT_REFUSED_WITHOUT_CAR.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CLIENT_DO_NOT_GO.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderStatus.STATUS_ORDER_FINISHED.ordinal()] = 3;
        $EnumSwitchMapping$0[OrderStatus.STATUS_NO_NAME.ordinal()] = 4;
    }
}
