package com.redmadrobot.app.flow.favorites;

public final class StepMappings {
    /**
     * Unlisted steps read 0 and take the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SelectionStep.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[SelectionStep.LIST.ordinal()] = 1;
        $EnumSwitchMapping$0[SelectionStep.MAP.ordinal()] = 2;
        $EnumSwitchMapping$0[SelectionStep.CONFIRM.ordinal()] = 3;
        $EnumSwitchMapping$0[SelectionStep.FINISHED.ordinal()] = 4;
        // Only FROM_LIST and BY_MAP are given case numbers; other sources read 0.
        $EnumSwitchMapping$1 = new int[com.redmadrobot.app.order.SelectionSource.values().length];
        $EnumSwitchMapping$1[com.redmadrobot.app.order.SelectionSource.FROM_LIST.ordinal()] = 1;
        $EnumSwitchMapping$1[com.redmadrobot.app.order.SelectionSource.BY_MAP.ordinal()] = 2;
    }
}
