/*
 * Maps AddressType ordinals to switch case numbers with UNDEFINED first as 1, then AIRPORT,
 * SUBWAY, TRAIN_STATION and BUS_STATION as 2 to 5. This order differs from PlaceTypeMapping, so
 * case numbers from the two tables do not line up.
 */
package com.redmadrobot.app.presentation.create_order.public_place.item;

import com.redmadrobot.analytics.maps.address.AddressType;

// Ordinal lookup table for switches over AddressType.
public final class PlaceTypeOrderMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[AddressType.values().length];

    static {
        $EnumSwitchMapping$0[AddressType.UNDEFINED.ordinal()] = 1;
        $EnumSwitchMapping$0[AddressType.AIRPORT.ordinal()] = 2;
        $EnumSwitchMapping$0[AddressType.SUBWAY.ordinal()] = 3;
        $EnumSwitchMapping$0[AddressType.TRAIN_STATION.ordinal()] = 4;
        $EnumSwitchMapping$0[AddressType.BUS_STATION.ordinal()] = 5;
    }
}
