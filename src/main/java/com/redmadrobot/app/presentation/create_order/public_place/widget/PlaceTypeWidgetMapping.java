/*
 * Gives switch code over AddressType a case number per ordinal: UNDEFINED 1, AIRPORT 2, SUBWAY 3,
 * TRAIN_STATION 4 and BUS_STATION 5. This is the same order as PlaceTypeOrderMapping, but the two
 * are kept as separate arrays.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget;

import com.redmadrobot.analytics.maps.address.AddressType;

// Ordinal lookup table for switches over AddressType.
public final class PlaceTypeWidgetMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[AddressType.values().length];

    static {
        $EnumSwitchMapping$0[AddressType.UNDEFINED.ordinal()] = 1;
        $EnumSwitchMapping$0[AddressType.AIRPORT.ordinal()] = 2;
        $EnumSwitchMapping$0[AddressType.SUBWAY.ordinal()] = 3;
        $EnumSwitchMapping$0[AddressType.TRAIN_STATION.ordinal()] = 4;
        $EnumSwitchMapping$0[AddressType.BUS_STATION.ordinal()] = 5;
    }
}
