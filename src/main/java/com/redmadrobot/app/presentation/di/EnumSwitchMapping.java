/*
 * Builds two int tables indexed by Address2.AddressType ordinal, filled identically once at class
 * initialization: HOME maps to 1, WORK to 2 and USUAL to 3.
 */
package com.redmadrobot.app.presentation.di;

import com.redmadrobot.app.model.Address2;

// Ordinal-to-branch tables for switches over Address2.AddressType
public final class EnumSwitchMapping {
    /**
     * Sized from values().length, so every ordinal is a valid index. Any constant not set below
     * keeps 0, because a new int array starts zeroed.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Address2.AddressType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Address2.AddressType.HOME.ordinal()] = 1;
        $EnumSwitchMapping$0[Address2.AddressType.WORK.ordinal()] = 2;
        $EnumSwitchMapping$0[Address2.AddressType.USUAL.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[Address2.AddressType.values().length];
        $EnumSwitchMapping$1[Address2.AddressType.HOME.ordinal()] = 1;
        $EnumSwitchMapping$1[Address2.AddressType.WORK.ordinal()] = 2;
        $EnumSwitchMapping$1[Address2.AddressType.USUAL.ordinal()] = 3;
    }
}
