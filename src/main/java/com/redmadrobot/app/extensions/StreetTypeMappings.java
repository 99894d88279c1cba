/*
 * Five independent switch tables for AddressType, each sized to all values and each marking only
 * STREET as case 1, so every other type reads 0 and takes the default branch. Each table belongs
 * to its own switch, so changing one leaves the others as they are.
 */
package com.redmadrobot.app.extensions;

import com.redmadrobot.b.e.order.AddressType;

public final class StreetTypeMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[AddressType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;

    static {
        $EnumSwitchMapping$0[AddressType.STREET.ordinal()] = 1;
        // Tables 1 to 4 are final and are assigned only in this block, so each must be created
        // before its entry is written.
        $EnumSwitchMapping$1 = new int[AddressType.values().length];
        $EnumSwitchMapping$1[AddressType.STREET.ordinal()] = 1;
        $EnumSwitchMapping$2 = new int[AddressType.values().length];
        $EnumSwitchMapping$2[AddressType.STREET.ordinal()] = 1;
        $EnumSwitchMapping$3 = new int[AddressType.values().length];
        $EnumSwitchMapping$3[AddressType.STREET.ordinal()] = 1;
        $EnumSwitchMapping$4 = new int[AddressType.values().length];
        $EnumSwitchMapping$4[AddressType.STREET.ordinal()] = 1;
    }
}
