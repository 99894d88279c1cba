/*
 * Static setters that place a TileProvider and a MapEventBridge into fields of a BaseMapFragment
 * of any view type; each call overwrites the previous value without checks.
 */
package com.redmadrobot.app.presentation.base.fragment;

import com.google.android.gms.maps.model.TileProvider;
import com.redmadrobot.app.map.MapEventBridge;
import com.redmadrobot.app.presentation.base.view.DataView;

public final class MapViewInjector<VIEW extends DataView> {

    /**
     * Overwrites any earlier provider; a null argument is stored as given.
     */
    public static <VIEW extends DataView> void setMapObject(BaseMapFragment<VIEW> target, TileProvider tileProvider) {
        target.tileProvider = tileProvider;
    }

    /**
     * Injects required dependencies
     */
    public static <VIEW extends DataView> void setMapHelper(BaseMapFragment<VIEW> target, MapEventBridge googleMapListeners) {
        target.googleMapListeners = googleMapListeners;
    }
}
