package com.redmadrobot.app.presentation.history.paging;

import com.redmadrobot.domain.paging.LoadType;
import com.redmadrobot.domain.paging.PageState;

// Ordinal lookup tables for switches over PageState and LoadType.
public final class PageStateSwitchMappings {
    /**
     * The array is sized by the enum count. Constants left unlisted keep Java's default 0, which
     * matches no case number: LOADED gives 1 and ERROR gives 3, whatever their ordinals.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PageState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[PageState.LOADED.ordinal()] = 1;
        $EnumSwitchMapping$0[PageState.LOADING.ordinal()] = 2;
        $EnumSwitchMapping$0[PageState.ERROR.ordinal()] = 3;
        // A static final field must be assigned exactly once, here in the static block.
        $EnumSwitchMapping$1 = new int[LoadType.values().length];
        $EnumSwitchMapping$1[LoadType.INITIAL.ordinal()] = 1;
        $EnumSwitchMapping$1[LoadType.AFTER.ordinal()] = 2;
        $EnumSwitchMapping$1[LoadType.BEFORE.ordinal()] = 3;
    }
}
