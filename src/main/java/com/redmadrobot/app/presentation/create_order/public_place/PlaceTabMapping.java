/*
 * Gives GENERAL, STATIONS, AIRPORTS and SUBWAYS switch case numbers 1 to 4 by ordinal; any
 * constant not set here reads as Java's default 0.
 */
package com.redmadrobot.app.presentation.create_order.public_place;

// Ordinal lookup table for switches over PublicPlaceTab.
public final class PlaceTabMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[PublicPlaceTab.values().length];

    static {
        $EnumSwitchMapping$0[PublicPlaceTab.GENERAL.ordinal()] = 1;
        $EnumSwitchMapping$0[PublicPlaceTab.STATIONS.ordinal()] = 2;
        $EnumSwitchMapping$0[PublicPlaceTab.AIRPORTS.ordinal()] = 3;
        $EnumSwitchMapping$0[PublicPlaceTab.SUBWAYS.ordinal()] = 4;
    }
}
