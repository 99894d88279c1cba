/*
 * Member injection for OrderCityScreen: each static method writes one dependency straight into a
 * field of the given screen, with no check and no return value.
 */
package com.redmadrobot.app.screens;

import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.repository.settings.SettingsStore;

public final class MessageFieldInjector {
    /**
     * Assigns straight to the field remoteConfigRepository and overwrites any earlier value.
     */
    public static void setOrigin(Screens.OrderScreens.OrderCityScreen orderCityScreen, SettingsStore settingsStore) {
        orderCityScreen.remoteConfigRepository = settingsStore;
    }

    /**
     * Writes the MapController to cityHolder; calling it again replaces the earlier instance.
     */
    public static void setCityHolder(Screens.OrderScreens.OrderCityScreen orderCityScreen, MapController mapController) {
        orderCityScreen.cityHolder = mapController;
    }
}
