/*
 * Lets one switch over Place.Type distinguish ROUTE and STREET_ADDRESS; the array spans every
 * Place.Type ordinal and all other types read 0, the no-match value.
 */
package com.redmadrobot.data.mapping;

import com.google.android.libraries.places.api.model.Place;

/**
 * Ordinal-to-branch table used by switches over {@link Place.Type}.
 */
public final class PlaceTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Place.Type.values().length];

    static {
        $EnumSwitchMapping$0[Place.Type.ROUTE.ordinal()] = 1;
        $EnumSwitchMapping$0[Place.Type.STREET_ADDRESS.ordinal()] = 2;
    }
}
