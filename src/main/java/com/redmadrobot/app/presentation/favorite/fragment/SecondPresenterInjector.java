/*
 * Stores the given FavoriteAddressListPresenter holder in
 * FavoriteExplorerFragment.presenterProvider, replacing any earlier value without calling it.
 */
package com.redmadrobot.app.presentation.favorite.fragment;

import com.redmadrobot.app.presentation.di.FavoriteAddressListPresenter;

import javax.a.a_2;

public final class SecondPresenterInjector {

    public static void injectPresenter(FavoriteExplorerFragment target, a_2<FavoriteAddressListPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
