/*
 * Stores the given NavigationPresenter provider in the fragment's presenterProvider field,
 * replacing any earlier value.
 */
package com.redmadrobot.app.presentation.injectors;

import com.redmadrobot.app.presentation.factories.NavigationPresenter;

public final class TariffDetailsInjector {
    public static void injectPresenter(OfferFragment target, javax.a.a_2<NavigationPresenter> provider) {
        target.presenterProvider = provider;
    }
}
