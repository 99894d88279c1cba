/*
 * Static setter that places the given object in a CityChangeDialog's presenterProvider field,
 * replacing any value set before.
 */
package com.redmadrobot.app.presentation.citychange;

import com.redmadrobot.app.presentation.city2.CityChangePresenter;

import javax.a.a_2;

public final class ScreenPresenterInjector {
    public static void setPresenterProvider(CityChangeDialog view, a_2<CityChangePresenter> presenterProvider) {
        view.presenterProvider = presenterProvider;
    }
}
