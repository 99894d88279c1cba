/*
 * Fills a table, once at class load, indexed by PickupTime ordinal and sized to all its constants;
 * five constants get branch numbers 1 to 5, and any constant not assigned keeps 0.
 */
package com.redmadrobot.app.presentation.create_order.factory;

import com.redmadrobot.domain.order.model.PickupTime;

public final class TimeOptionSwitchMap
{
    // Maps PickupTime ordinals to the branch numbers of a when expression.
    public static final int[] $EnumSwitchMapping$0 = new int[PickupTime.values().length];

    static {
        // Example: CURRENT_TIME's ordinal slot holds 1, so code using this table reaches the first
        // branch for that constant.
        $EnumSwitchMapping$0[PickupTime.CURRENT_TIME.ordinal()] = 1;
        $EnumSwitchMapping$0[PickupTime.FIFTEEN_MIN.ordinal()] = 2;
        $EnumSwitchMapping$0[PickupTime.THIRTY_MIN.ordinal()] = 3;
        $EnumSwitchMapping$0[PickupTime.SIXTEEN_MIN.ordinal()] = 4;
        $EnumSwitchMapping$0[PickupTime.CUSTOM_TIME.ordinal()] = 5;
    }
}
