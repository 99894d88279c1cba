/*
 * Stores the given ExitPresenter provider in the fragment's presenterProvider field, replacing any
 * earlier value.
 */
package com.redmadrobot.app.presentation.injectors;

import com.redmadrobot.app.presentation.factories.ExitPresenter;

public final class SelectTariffInjector {
    public static void injectPresenter(TermsOfUseFragment target, javax.a.a_2<ExitPresenter> provider) {
        target.presenterProvider = provider;
    }
}
