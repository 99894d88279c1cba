/*
 * Maps the Anchor constants ALL, BEFORE and AFTER by ordinal to 1, 2 and 3 in a table sized to
 * Anchor.values(), filled once in the static initializer.
 */
package com.redmadrobot.app.presentation.paging;

import com.redmadrobot.domain.loading.Anchor;

// Ordinal lookup table for switches over Anchor.
public final class FilterTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[Anchor.values().length];

    static {
        $EnumSwitchMapping$0[Anchor.ALL.ordinal()] = 1;
        $EnumSwitchMapping$0[Anchor.BEFORE.ordinal()] = 2;
        $EnumSwitchMapping$0[Anchor.AFTER.ordinal()] = 3;
    }
}
