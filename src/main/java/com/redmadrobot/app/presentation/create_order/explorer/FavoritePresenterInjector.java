/*
 * Stores the EditToListPresenter provider in the fragment's presenterProvider field, unchanged and
 * not called.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.redmadrobot.app.presentation.create_order.di2.EditToListPresenter;
import javax.inject.Provider;

public final class FavoritePresenterInjector {

    public static void injectPresenter(ToListFragment target, Provider<EditToListPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
