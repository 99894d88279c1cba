/*
 * Stores the given EditFavoriteAddressPresenter holder in AddFavoriteFragment.presenterProvider,
 * replacing any earlier value.
 */
package com.redmadrobot.app.presentation.favorite.fragment;

import com.redmadrobot.app.presentation.di.EditFavoriteAddressPresenter;

import javax.a.a_2;

public final class PresenterInjector {

    public static void injectPresenter(AddFavoriteFragment target, a_2<EditFavoriteAddressPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
