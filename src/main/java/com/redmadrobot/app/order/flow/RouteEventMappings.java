/*
 * Switch table that turns each FlowScreen into a case number by ordinal. It covers the origin and
 * destination list and map steps, confirmation, car search, card addition, the edit and add steps,
 * the delivery steps and FINISHED. The array is sized to all FlowScreen values, so indexing stays
 * in range even for values that are not listed.
 */
package com.redmadrobot.app.order.flow;

import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen;

public final class RouteEventMappings {
    /**
     * Twenty-one case numbers in declaration order; any FlowScreen not listed reads 0 and
     * reaches the default branch. The numbers must stay aligned with the switch that reads this
     * table.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FlowScreen.values().length];

    static {
        $EnumSwitchMapping$0[FlowScreen.FROM_MAP.ordinal()] = 1;
        $EnumSwitchMapping$0[FlowScreen.FROM_LIST.ordinal()] = 2;
        $EnumSwitchMapping$0[FlowScreen.TO_LIST.ordinal()] = 3;
        $EnumSwitchMapping$0[FlowScreen.TO_MAP.ordinal()] = 4;
        $EnumSwitchMapping$0[FlowScreen.CONFIRM.ordinal()] = 5;
        $EnumSwitchMapping$0[FlowScreen.CAR_SEARCH.ordinal()] = 6;
        $EnumSwitchMapping$0[FlowScreen.ADD_CORP_CARD.ordinal()] = 7;
        $EnumSwitchMapping$0[FlowScreen.ADD_BANK_CARD.ordinal()] = 8;
        $EnumSwitchMapping$0[FlowScreen.ADD_BANK_CARD_FROM.ordinal()] = 9;
        $EnumSwitchMapping$0[FlowScreen.EDIT_FROM_LIST.ordinal()] = 10;
        $EnumSwitchMapping$0[FlowScreen.EDIT_FROM_MAP.ordinal()] = 11;
        $EnumSwitchMapping$0[FlowScreen.EDIT_TO_LIST.ordinal()] = 12;
        $EnumSwitchMapping$0[FlowScreen.EDIT_TO_MAP.ordinal()] = 13;
        $EnumSwitchMapping$0[FlowScreen.ADD_TO_LIST.ordinal()] = 14;
        $EnumSwitchMapping$0[FlowScreen.ADD_TO_MAP.ordinal()] = 15;
        $EnumSwitchMapping$0[FlowScreen.DELIVERY.ordinal()] = 16;
        // The delivery pickup and destination screens take cases 17 to 20 here, which moves
        // FINISHED to 21; ScreenEventMappings gives FINISHED 17, so the two tables cannot be
        // swapped for each other.
        $EnumSwitchMapping$0[FlowScreen.DELIVERY_PICKUP_LIST.ordinal()] = 17;
        $EnumSwitchMapping$0[FlowScreen.DELIVERY_PICKUP_MAP.ordinal()] = 18;
        $EnumSwitchMapping$0[FlowScreen.DELIVERY_DESTINATION_LIST.ordinal()] = 19;
        $EnumSwitchMapping$0[FlowScreen.DELIVERY_DESTINATION_MAP.ordinal()] = 20;
        $EnumSwitchMapping$0[FlowScreen.FINISHED.ordinal()] = 21;
    }
}
