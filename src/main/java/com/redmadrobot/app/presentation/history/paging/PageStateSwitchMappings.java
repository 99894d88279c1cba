/*
 * Holds two int tables indexed by enum ordinal that map the NetworkState constants LOADED, LOADING
 * and ERROR, and the Direction constants INITIAL, AFTER and BEFORE, to case numbers 1 to 3. Both
 * tables are filled once in the static initializer, and any ordinal left unassigned stays 0.
 */
package com.redmadrobot.app.presentation.history.paging;

import com.redmadrobot.domain.loading.Direction;
import com.redmadrobot.domain.loading.NetworkState;

// Ordinal lookup tables for switches over PageState and Direction.
public final class PageStateSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[NetworkState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[NetworkState.LOADED.ordinal()] = 1;
        $EnumSwitchMapping$0[NetworkState.LOADING.ordinal()] = 2;
        $EnumSwitchMapping$0[NetworkState.ERROR.ordinal()] = 3;
        // This table is sized from Direction.values(), so its length follows that enum rather than
        // NetworkState.
        $EnumSwitchMapping$1 = new int[Direction.values().length];
        $EnumSwitchMapping$1[Direction.INITIAL.ordinal()] = 1;
        $EnumSwitchMapping$1[Direction.AFTER.ordinal()] = 2;
        $EnumSwitchMapping$1[Direction.BEFORE.ordinal()] = 3;
    }
}
