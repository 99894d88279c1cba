/*
 * Sets the fragment's presenterProvider field to the given provider; it keeps no state of its own.
 */
package com.redmadrobot.app.presentation.navdrawer;

public final class NavDrawerPresenterInjector {
    public static void injectPresenterProvider(NavigationDrawerFragment target,
            javax.a.a_2<com.redmadrobot.app.presentation.navdrawer.presenter.MainPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
