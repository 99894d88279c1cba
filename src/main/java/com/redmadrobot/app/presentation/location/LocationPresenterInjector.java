/*
 * Sets the StartPresenter provider on a SplashFragment by writing its presenterProvider field
 * directly.
 */
package com.redmadrobot.app.presentation.location;

import com.redmadrobot.app.presentation.order.StartPresenter;

import javax.a.a_2;

public final class LocationPresenterInjector {

    public static void injectPresenter(SplashFragment fragment, a_2<StartPresenter> provider) {
        fragment.presenterProvider = provider;
    }
}
