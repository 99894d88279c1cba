/*
 * Stores the PickupListPresenter provider in the fragment's presenterProvider field without
 * invoking it.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.redmadrobot.app.presentation.create_order.di2.PickupListPresenter;
import javax.inject.Provider;

public final class WorkPresenterInjector {

    public static void injectPresenter(InsertedPointFragment target, Provider<PickupListPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
