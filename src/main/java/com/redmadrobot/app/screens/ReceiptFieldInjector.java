/*
 * Writes a ConfigurationType into the remoteConfigRepository field of ProfileEditScreen, replacing
 * any earlier value.
 */
package com.redmadrobot.app.screens;

import com.redmadrobot.app.internal.configuration.ConfigurationType;

public final class ReceiptFieldInjector {
    public static void setVehicle(Screens.InfoScreens.ProfileEditScreen profileEditScreen, ConfigurationType configurationType) {
        profileEditScreen.remoteConfigRepository = configurationType;
    }
}
