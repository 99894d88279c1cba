package com.redmadrobot.app.presentation.create_order.public_place.item;

import com.redmadrobot.data.entity.place.PublicPlaceType;

// Ordinal lookup table for switches over PublicPlaceType.
public final class PlaceTypeOrderMapping {
    /**
     * UNDEFINED comes first here as 1, while PlaceTypeMapping gives it 5, so the two tables cannot
     * be swapped for each other.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PublicPlaceType.values().length];

    static {
        $EnumSwitchMapping$0[PublicPlaceType.UNDEFINED.ordinal()] = 1;
        $EnumSwitchMapping$0[PublicPlaceType.AIRPORT.ordinal()] = 2;
        $EnumSwitchMapping$0[PublicPlaceType.SUBWAY.ordinal()] = 3;
        $EnumSwitchMapping$0[PublicPlaceType.TRAIN_STATION.ordinal()] = 4;
        $EnumSwitchMapping$0[PublicPlaceType.BUS_STATION.ordinal()] = 5;
    }
}
