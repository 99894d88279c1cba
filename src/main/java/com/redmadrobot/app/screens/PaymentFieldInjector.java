package com.redmadrobot.app.screens;

import com.redmadrobot.domain.repository.settings.SettingsStore;

public final class PaymentFieldInjector {
    /**
     * The store is written to the field remoteConfigRepository, with no null check.
     */
    public static void setOrigin(Screens.OrderScreens.OrderRouteScreens.OrderStartScreen orderStartScreen, SettingsStore settingsStore) {
        orderStartScreen.remoteConfigRepository = settingsStore;
    }
}
