/*
 * Static setter that assigns the given object to the presenterProvider field of a
 * CityChangeErrorDialog, overwriting any earlier value.
 */
package com.redmadrobot.app.presentation.citychange;

import com.redmadrobot.app.presentation.city2.CityChangeErrorPresenter;

import javax.a.a_2;

public final class PresenterFieldInjector {
    public static void setPresenterProvider(CityChangeErrorDialog view, a_2<CityChangeErrorPresenter> presenterProvider) {
        view.presenterProvider = presenterProvider;
    }
}
