package com.redmadrobot.app.presentation.di;

import com.redmadrobot.data.entity.favorite.FavoriteAddress;

// Ordinal-to-branch tables for switches over FavoriteAddress.Type
public final class EnumSwitchMapping {
    /**
     * Indexed by ordinal, so it follows the enum's declared order; entries left at 0 match no
     * case, so a new Type constant falls to the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[FavoriteAddress.Type.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[FavoriteAddress.Type.HOME.ordinal()] = 1;
        $EnumSwitchMapping$0[FavoriteAddress.Type.WORK.ordinal()] = 2;
        $EnumSwitchMapping$0[FavoriteAddress.Type.USUAL.ordinal()] = 3;
        // Same values again, for a separate switch.
        $EnumSwitchMapping$1 = new int[FavoriteAddress.Type.values().length];
        $EnumSwitchMapping$1[FavoriteAddress.Type.HOME.ordinal()] = 1;
        $EnumSwitchMapping$1[FavoriteAddress.Type.WORK.ordinal()] = 2;
        $EnumSwitchMapping$1[FavoriteAddress.Type.USUAL.ordinal()] = 3;
    }
}
