/*
 * Assigns the given presenterProvider to the map fragment's presenterProvider field, replacing any
 * value already there.
 */
package com.redmadrobot.app.presentation.createfavourite.view;

import javax.a.a_2;

import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteMapPresenter;

public final class LocationInjector {
    public static void injectPresenterProvider(CreateFavouriteMapFragment target, a_2<CreateFavouriteMapPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
