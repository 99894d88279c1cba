/*
 * Stores the ExplorerOrderPresenter provider in the fragment's presenterProvider field and leaves
 * it uncalled.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderPresenter;
import javax.inject.Provider;

public final class SearchPresenterInjector {

    public static void injectPresenter(ExplorerOrderListFragment target, Provider<ExplorerOrderPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
