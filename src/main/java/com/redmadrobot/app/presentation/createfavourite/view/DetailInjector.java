/*
 * Assigns the given presenterProvider to the fragment's presenterProvider field, replacing any
 * value already there.
 */
package com.redmadrobot.app.presentation.createfavourite.view;

import javax.a.a_2;

import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteListPresenter;

public final class DetailInjector {
    public static void injectPresenterProvider(CreateFavouriteListFragment target, a_2<CreateFavouriteListPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
