/*
 * Stores the AddToListPresenter provider in the fragment's presenterProvider field and does not
 * call it.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.redmadrobot.app.presentation.create_order.di2.AddToListPresenter;
import javax.inject.Provider;

public final class DetailPresenterInjector {

    public static void injectPresenter(PositionListFragment target, Provider<AddToListPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
