/*
 * Two switch tables indexed by ordinal: FlowState maps LIST, MAP, CONFIRM and FINISHED to cases 1
 * to 4, and OrderSource maps FROM_LIST to 1 and BY_MAP to 2. Any value that is not listed reads 0.
 */
package com.redmadrobot.app.flow.favorites;

public final class StepMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FlowState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[FlowState.LIST.ordinal()] = 1;
        $EnumSwitchMapping$0[FlowState.MAP.ordinal()] = 2;
        $EnumSwitchMapping$0[FlowState.CONFIRM.ordinal()] = 3;
        $EnumSwitchMapping$0[FlowState.FINISHED.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[com.redmadrobot.app.flow.OrderSource.values().length];
        $EnumSwitchMapping$1[com.redmadrobot.app.flow.OrderSource.FROM_LIST.ordinal()] = 1;
        $EnumSwitchMapping$1[com.redmadrobot.app.flow.OrderSource.BY_MAP.ordinal()] = 2;
    }
}
