/*
 * Holds a table indexed by OrderStatus ordinal that gives each of ten listed statuses a number
 * from 1 to 10. It is filled once, in the static initialiser, when the class is initialised.
 */
package com.redmadrobot.app.presentation.order_status.widgets.states;

import com.redmadrobot.b.e.order.OrderStatus;

public final class StatusEnumMapping {
    // Maps each order status to the branch index of a when-expression
    public static final int[] $EnumSwitchMapping$0 = new int[OrderStatus.values().length];

    static {
        // Constants not assigned below keep Java's default of 0, so a lookup by such a status's
        // ordinal yields 0 rather than 1 to 10. The array length follows OrderStatus.values(), so
        // every ordinal is a valid index.
        $EnumSwitchMapping$0[OrderStatus.STATUS_PRE_ORDER.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderStatus.STATUS_FIND_CAR.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CAR_RIDE.ordinal()] = 3;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CAR_WAIT.ordinal()] = 4;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CLIENT_IN_CAR.ordinal()] = 5;
        $EnumSwitchMapping$0[OrderStatus.STATUS_NO_NAME.ordinal()] = 6;
        $EnumSwitchMapping$0[OrderStatus.WAIT_FOR_RATING.ordinal()] = 7;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CLIENT_REFUSED_WITHOUT_CAR.ordinal()] = 8;
        $EnumSwitchMapping$0[OrderStatus.STATUS_CLIENT_DO_NOT_GO.ordinal()] = 9;
        $EnumSwitchMapping$0[OrderStatus.STATUS_ORDER_FINISHED.ordinal()] = 10;
    }
}
