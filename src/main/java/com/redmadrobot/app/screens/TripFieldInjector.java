/*
 * Writes a MapController into the cityHolder field of CityAwareScreen, replacing any earlier
 * value.
 */
package com.redmadrobot.app.screens;

import com.redmadrobot.domain.contract.MapController;

public final class TripFieldInjector {
    public static void setRegion(Screens.AddressScreens.CityAwareScreen cityAwareScreen, MapController mapController) {
        cityAwareScreen.cityHolder = mapController;
    }
}
