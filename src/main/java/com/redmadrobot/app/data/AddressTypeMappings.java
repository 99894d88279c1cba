/*
 * Switch table for FavoriteType, indexed by ordinal: HOME, WORK and USUAL give cases 1, 2 and 3,
 * and any other value reads 0.
 */
package com.redmadrobot.app.data;

public final class AddressTypeMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FavoriteType.values().length];

    static {
        $EnumSwitchMapping$0[FavoriteType.HOME.ordinal()] = 1;
        $EnumSwitchMapping$0[FavoriteType.WORK.ordinal()] = 2;
        $EnumSwitchMapping$0[FavoriteType.USUAL.ordinal()] = 3;
    }
}
