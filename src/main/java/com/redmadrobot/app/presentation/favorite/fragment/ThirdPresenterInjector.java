/*
 * Stores the given FavoritePresenter holder in FavoriteVezetFragment.presenterProvider,
 * overwriting any earlier value.
 */
package com.redmadrobot.app.presentation.favorite.fragment;

import com.redmadrobot.app.presentation.di.FavoritePresenter;

import javax.a.a_2;

public final class ThirdPresenterInjector {

    public static void injectPresenter(FavoriteVezetFragment target, a_2<FavoritePresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
