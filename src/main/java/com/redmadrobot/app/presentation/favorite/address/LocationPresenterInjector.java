/*
 * Stores the given MapPointPresenter holder in FavoriteAddressTitleFragment.presenterProvider,
 * overwriting any earlier value without using it.
 */
package com.redmadrobot.app.presentation.favorite.address;

import com.redmadrobot.app.presentation.factory.location.MapPointPresenter;

import javax.a.a_2;

public final class LocationPresenterInjector {

    public static void injectPresenter(FavoriteAddressTitleFragment target, a_2<MapPointPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
