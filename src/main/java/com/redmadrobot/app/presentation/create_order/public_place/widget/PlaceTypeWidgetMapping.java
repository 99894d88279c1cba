package com.redmadrobot.app.presentation.create_order.public_place.widget;

import com.redmadrobot.data.entity.place.PublicPlaceType;

// Ordinal lookup table for switches over PublicPlaceType.
public final class PlaceTypeWidgetMapping {
    /**
     * Same order and values as PlaceTypeOrderMapping, with UNDEFINED as 1. PlaceTypeMapping uses
     * another order.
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
