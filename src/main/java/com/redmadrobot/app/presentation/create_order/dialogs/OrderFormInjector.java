/*
 * Writes two dependencies into ConfirmOrderOptionsDialog2. setPresenterProvider fills
 * presenterProvider, and setInteractor stores the CreateOrderInteractor in the field named
 * stateStore.
 */
package com.redmadrobot.app.presentation.create_order.dialogs;

import com.redmadrobot.app.presentation.create_order.factory.OrderOptionsPresenter;
import com.redmadrobot.domain.order.model.CreateOrderInteractor;

import javax.a.a_2;

public final class OrderFormInjector {
    public static void setPresenterProvider(ConfirmOrderOptionsDialog2 target, a_2<OrderOptionsPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }

    /**
     * Overwrites stateStore without any check, so a null interactor is stored as null.
     */
    public static void setInteractor(ConfirmOrderOptionsDialog2 target, CreateOrderInteractor interactor) {
        target.stateStore = interactor;
    }
}
