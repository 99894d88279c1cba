/*
 * Lets a switch over ExtraChargeType branch on TIPS (1) and ANY (2); any other constant reads the
 * array default 0 and matches neither numbered case.
 */
package com.redmadrobot.data.mapping.order;

import com.redmadrobot.b.e.order.ExtraChargeType;

/**
 * Ordinal-to-branch table used by switches over {@link ExtraChargeType}.
 */
public final class SearchTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ExtraChargeType.values().length];

    static {
        $EnumSwitchMapping$0[ExtraChargeType.TIPS.ordinal()] = 1;
        $EnumSwitchMapping$0[ExtraChargeType.ANY.ordinal()] = 2;
    }
}
