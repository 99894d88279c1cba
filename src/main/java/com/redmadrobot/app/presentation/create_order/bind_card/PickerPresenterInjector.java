/*
 * Stores the EditToPointsPresenter provider in the fragment's presenterProvider field without
 * calling it.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.EditToPointsPresenter;
import javax.inject.Provider;

public final class PickerPresenterInjector {

    public static void injectPresenter(OrderStepFragment target, Provider<EditToPointsPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
