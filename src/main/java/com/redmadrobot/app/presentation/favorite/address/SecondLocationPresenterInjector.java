/*
 * Stores the given MapSaveAddressPresenter holder in
 * FavoriteAddressPickFragment.presenterProvider, overwriting any earlier value without using it.
 */
package com.redmadrobot.app.presentation.favorite.address;

import com.redmadrobot.app.presentation.factory.location.MapSaveAddressPresenter;

import javax.a.a_2;

public final class SecondLocationPresenterInjector {

    public static void injectPresenter(FavoriteAddressPickFragment target, a_2<MapSaveAddressPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
