/*
 * Static setters that inject four dependencies into a ConfirmOrderBaseFragment of any OrderView2
 * type: a configuration value, a settings store, a tile provider and a map listener bridge. The
 * last two write the same field names, tileProvider and googleMapListeners, that MapViewInjector
 * writes on BaseMapFragment. Each call just overwrites the field.
 */
package com.redmadrobot.app.presentation.base_order.address;

import com.google.android.gms.maps.model.TileProvider;
import com.redmadrobot.app.internal.configuration.ConfigurationType;
import com.redmadrobot.app.map.MapEventBridge;
import com.redmadrobot.app.presentation.base_order.view.OrderView2;
import com.redmadrobot.domain.repository.settings.SettingsStore;

public final class OrderViewInjector<VIEW extends OrderView2> {

    /**
     * Injects required dependencies
     */
    public static <VIEW extends OrderView2> void setOrderState(ConfirmOrderBaseFragment<VIEW> target, ConfigurationType daggerConfiguration) {
        target.daggerConfiguration = daggerConfiguration;
    }

    /**
     * Injects required dependencies
     */
    public static <VIEW extends OrderView2> void setRemoteConfig(ConfirmOrderBaseFragment<VIEW> target, SettingsStore remoteConfig) {
        target.remoteConfig = remoteConfig;
    }

    /**
     * Injects required dependencies
     */
    public static <VIEW extends OrderView2> void setMarker(ConfirmOrderBaseFragment<VIEW> target, TileProvider tileProvider) {
        target.tileProvider = tileProvider;
    }

    /**
     * Injects required dependencies
     */
    public static <VIEW extends OrderView2> void setMapHelper(ConfirmOrderBaseFragment<VIEW> target, MapEventBridge googleMapListeners) {
        target.googleMapListeners = googleMapListeners;
    }
}
