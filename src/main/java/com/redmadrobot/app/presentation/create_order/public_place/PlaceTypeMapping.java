/*
 * Holds two identical AddressType ordinal-to-case tables, each mapping AIRPORT, SUBWAY,
 * TRAIN_STATION, BUS_STATION and UNDEFINED to 1 through 5 in that order, so SUBWAY reads as 2 in
 * either array.
 */
package com.redmadrobot.app.presentation.create_order.public_place;

import com.redmadrobot.analytics.maps.address.AddressType;

// Ordinal lookup tables for switches over AddressType.
public final class PlaceTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[AddressType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[AddressType.AIRPORT.ordinal()] = 1;
        $EnumSwitchMapping$0[AddressType.SUBWAY.ordinal()] = 2;
        $EnumSwitchMapping$0[AddressType.TRAIN_STATION.ordinal()] = 3;
        $EnumSwitchMapping$0[AddressType.BUS_STATION.ordinal()] = 4;
        $EnumSwitchMapping$0[AddressType.UNDEFINED.ordinal()] = 5;
        // The second array is created inside the static block rather than at its declaration, but
        // class initialization still fills it before any code can read it.
        $EnumSwitchMapping$1 = new int[AddressType.values().length];
        $EnumSwitchMapping$1[AddressType.AIRPORT.ordinal()] = 1;
        $EnumSwitchMapping$1[AddressType.SUBWAY.ordinal()] = 2;
        $EnumSwitchMapping$1[AddressType.TRAIN_STATION.ordinal()] = 3;
        $EnumSwitchMapping$1[AddressType.BUS_STATION.ordinal()] = 4;
        $EnumSwitchMapping$1[AddressType.UNDEFINED.ordinal()] = 5;
    }
}
