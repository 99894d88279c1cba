/*
 * Stores the given AddressPointPresenter holder in FavoriteAddressFragment.presenterProvider,
 * replacing any earlier value without calling it.
 */
package com.redmadrobot.app.presentation.explorer.list;

import com.redmadrobot.app.presentation.factory.order.AddressPointPresenter;

import javax.a.a_2;

public final class PrimaryPresenterInjector {

    public static void injectPresenter(FavoriteAddressFragment target, a_2<AddressPointPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
