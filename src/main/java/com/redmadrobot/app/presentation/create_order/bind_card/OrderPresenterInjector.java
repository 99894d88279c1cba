/*
 * Stores the AddToMapPresenter provider in the fragment's presenterProvider field, unchanged and
 * not invoked.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.AddToMapPresenter;
import javax.inject.Provider;

public final class OrderPresenterInjector {

    public static void injectPresenter(ToListFragment2 target, Provider<AddToMapPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
