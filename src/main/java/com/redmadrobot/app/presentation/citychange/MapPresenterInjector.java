/*
 * Static setter that stores the given object in a CitySetupFragment's presenterProvider field,
 * replacing any earlier value.
 */
package com.redmadrobot.app.presentation.citychange;

import com.redmadrobot.app.presentation.city2.CitySetupPresenter;

import javax.a.a_2;

public final class MapPresenterInjector {
    public static void setPresenterProvider(CitySetupFragment view, a_2<CitySetupPresenter> presenterProvider) {
        view.presenterProvider = presenterProvider;
    }
}
