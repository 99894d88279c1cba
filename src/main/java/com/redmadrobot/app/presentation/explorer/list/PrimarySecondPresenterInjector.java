/*
 * Stores the given SaveAddressPresenter holder in FavoriteStubFragment.presenterProvider,
 * replacing any earlier value.
 */
package com.redmadrobot.app.presentation.explorer.list;

import com.redmadrobot.app.presentation.factory.order.SaveAddressPresenter;

import javax.a.a_2;

public final class PrimarySecondPresenterInjector {

    public static void injectPresenter(FavoriteStubFragment target, a_2<SaveAddressPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
