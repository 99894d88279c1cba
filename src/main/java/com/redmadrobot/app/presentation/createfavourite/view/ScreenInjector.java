/*
 * Assigns the given presenterProvider to the PointInfoFragment's presenterProvider field,
 * replacing any value already there.
 */
package com.redmadrobot.app.presentation.createfavourite.view;

import javax.a.a_2;

import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteConfirmPresenter;

public final class ScreenInjector {
    public static void injectPresenterProvider(PointInfoFragment target, a_2<CreateFavouriteConfirmPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
