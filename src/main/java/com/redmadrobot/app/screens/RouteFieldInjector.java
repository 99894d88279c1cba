/*
 * Writes a SettingsStore into the remoteConfigRepository field of PaymentStartScreen, replacing
 * any earlier value.
 */
package com.redmadrobot.app.screens;

import com.redmadrobot.domain.repository.settings.SettingsStore;

public final class RouteFieldInjector {
    public static void setOrigin(Screens.PaymentScreens.PaymentStartScreen paymentStartScreen, SettingsStore settingsStore) {
        paymentStartScreen.remoteConfigRepository = settingsStore;
    }
}
