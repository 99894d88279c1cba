package com.redmadrobot.app.presentation.create_order.public_place;

import com.redmadrobot.data.entity.place.PublicPlaceType;

// Ordinal lookup tables for switches over PublicPlaceType.
public final class PlaceTypeMapping {
    /**
     * Indexed by ordinal and sized from values().length. Each listed constant gets 1 to 5, and a
     * constant added later stays 0 because Java zero-fills new int arrays.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PublicPlaceType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[PublicPlaceType.AIRPORT.ordinal()] = 1;
        $EnumSwitchMapping$0[PublicPlaceType.SUBWAY.ordinal()] = 2;
        $EnumSwitchMapping$0[PublicPlaceType.TRAIN_STATION.ordinal()] = 3;
        $EnumSwitchMapping$0[PublicPlaceType.BUS_STATION.ordinal()] = 4;
        $EnumSwitchMapping$0[PublicPlaceType.UNDEFINED.ordinal()] = 5;
        // Built only after the first table is filled. It holds the same values, AIRPORT 1 through
        // UNDEFINED 5.
        $EnumSwitchMapping$1 = new int[PublicPlaceType.values().length];
        $EnumSwitchMapping$1[PublicPlaceType.AIRPORT.ordinal()] = 1;
        $EnumSwitchMapping$1[PublicPlaceType.SUBWAY.ordinal()] = 2;
        $EnumSwitchMapping$1[PublicPlaceType.TRAIN_STATION.ordinal()] = 3;
        $EnumSwitchMapping$1[PublicPlaceType.BUS_STATION.ordinal()] = 4;
        $EnumSwitchMapping$1[PublicPlaceType.UNDEFINED.ordinal()] = 5;
    }
}
