package com.redmadrobot.app.presentation.paging;

import com.redmadrobot.domain.paging.FilterType;

// Ordinal lookup table for switches over FilterType.
public final class FilterTypeSwitchMappings {
    /**
     * ALL, BEFORE and AFTER get case numbers 1 to 3. Any other constant keeps 0 and matches no
     * case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FilterType.values().length];

    static {
        $EnumSwitchMapping$0[FilterType.ALL.ordinal()] = 1;
        $EnumSwitchMapping$0[FilterType.BEFORE.ordinal()] = 2;
        $EnumSwitchMapping$0[FilterType.AFTER.ordinal()] = 3;
    }
}
