/*
 * Holds four lookup arrays indexed by NWExplorerPointType ordinal, each filled once when the class
 * loads, letting different switch statements map point types to their own small branch numbers.
 */
package com.redmadrobot.data.explorer.mapping;

import com.redmadrobot.data.entity.search.NWExplorerPointType;

/**
 * Ordinal-to-branch tables used by switches over {@link NWExplorerPointType}.
 */
public final class ExplorerPointTypeSwitchMap {
    /**
     * Sized to the enum's value count so any ordinal is a valid index; constants never assigned,
     * such as CITY here, keep the default 0, which selects no numbered case.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[NWExplorerPointType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        $EnumSwitchMapping$0[NWExplorerPointType.STREET.ordinal()] = 1;
        $EnumSwitchMapping$0[NWExplorerPointType.ADDRESS.ordinal()] = 2;
        $EnumSwitchMapping$0[NWExplorerPointType.PLACE.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[NWExplorerPointType.values().length];
        $EnumSwitchMapping$1[NWExplorerPointType.STREET.ordinal()] = 1;
        $EnumSwitchMapping$1[NWExplorerPointType.ADDRESS.ordinal()] = 2;
        $EnumSwitchMapping$1[NWExplorerPointType.PLACE.ordinal()] = 3;
        $EnumSwitchMapping$1[NWExplorerPointType.CITY.ordinal()] = 4;
        // Only ADDRESS is marked, so ADDRESS maps to 1 and every other type to 0.
        $EnumSwitchMapping$2 = new int[NWExplorerPointType.values().length];
        $EnumSwitchMapping$2[NWExplorerPointType.ADDRESS.ordinal()] = 1;
        $EnumSwitchMapping$3 = new int[NWExplorerPointType.values().length];
        $EnumSwitchMapping$3[NWExplorerPointType.ADDRESS.ordinal()] = 1;
        $EnumSwitchMapping$3[NWExplorerPointType.PLACE.ordinal()] = 2;
    }
}
