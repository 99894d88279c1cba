/*
 * Three static setters for CreateOrderFragment: a TileProvider goes into tileProvider, a
 * MapEventBridge into googleMapListeners, and an OrderPresenter provider into presenterProvider.
 * Each only assigns, and none depends on another having run first.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.google.android.gms.maps.model.TileProvider;
import com.redmadrobot.app.map.MapEventBridge;
import com.redmadrobot.app.presentation.create_order.di2.OrderPresenter;
import javax.inject.Provider;

public final class MapLocationInjector {

    public static void setMap(CreateOrderFragment target, TileProvider map) {
        target.tileProvider = map;
    }

    public static void setListener(CreateOrderFragment target, MapEventBridge listener) {
        target.googleMapListeners = listener;
    }

    public static void injectPresenter(CreateOrderFragment target, Provider<OrderPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
