package com.redmadrobot.data.mapping.order;

import com.redmadrobot.base.entity.filter.TipsFilterType;

/**
 * Ordinal-to-branch table used by switches over {@link TipsFilterType}.
 */
public final class SearchTypeSwitchMap {
    /**
     * TIPS is 1 and ANY is 2; other constants read 0 and take the default.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[TipsFilterType.values().length];

    static {
        $EnumSwitchMapping$0[TipsFilterType.TIPS.ordinal()] = 1;
        $EnumSwitchMapping$0[TipsFilterType.ANY.ordinal()] = 2;
    }
}
