/*
 * Two switch tables: FlowScreen to cases 1 to 17 by ordinal, and OrderSource to 1 or 2. Values
 * that are not listed read 0 and reach the default branch.
 */
package com.redmadrobot.app.order.flow;

import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen;

public final class ScreenEventMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FlowScreen.values().length];
    public static final int[] $EnumSwitchMapping$1;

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
        // This table lists no delivery pickup or destination screens, so they read 0 here, and
        // FINISHED is 17 rather than the 21 used in RouteEventMappings.
        $EnumSwitchMapping$0[FlowScreen.FINISHED.ordinal()] = 17;
        $EnumSwitchMapping$1 = new int[com.redmadrobot.app.flow.OrderSource.values().length];
        // Only BY_MAP and FROM_MAP are listed; FROM_LIST, which StepMappings maps to 1, reads 0 in
        // this table.
        $EnumSwitchMapping$1[com.redmadrobot.app.flow.OrderSource.BY_MAP.ordinal()] = 1;
        $EnumSwitchMapping$1[com.redmadrobot.app.flow.OrderSource.FROM_MAP.ordinal()] = 2;
    }
}
