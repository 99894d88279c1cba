package com.redmadrobot.app.presentation.create_order.factory;

import com.redmadrobot.domain.features.order.details.TimeOption;

public final class TimeOptionSwitchMap
{
    // Maps TimeOption ordinals to the branch numbers of a when expression.
    public static final int[] $EnumSwitchMapping$0 = new int[TimeOption.values().length];

    static {
        // Entries start at 1, so 0, the array default, marks any constant that has no branch.
        $EnumSwitchMapping$0[TimeOption.CURRENT_TIME.ordinal()] = 1;
        $EnumSwitchMapping$0[TimeOption.FIFTEEN_MIN.ordinal()] = 2;
        $EnumSwitchMapping$0[TimeOption.THIRTY_MIN.ordinal()] = 3;
        $EnumSwitchMapping$0[TimeOption.SIXTEEN_MIN.ordinal()] = 4;
        $EnumSwitchMapping$0[TimeOption.CUSTOM_TIME.ordinal()] = 5;
    }
}
