/*
 * Stores the EditFromListPresenter provider in the fragment's presenterProvider field without
 * invoking it.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.redmadrobot.app.presentation.create_order.di2.EditFromListPresenter;
import javax.inject.Provider;

public final class HomePresenterInjector {

    public static void injectPresenter(FromListFragment target, Provider<EditFromListPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
