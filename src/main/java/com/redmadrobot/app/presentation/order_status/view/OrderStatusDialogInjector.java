/*
 * Assigns the given provider to the dialog's presenterProvider field without calling it, so no
 * presenter is created here and a null provider is stored unchanged.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter2;
import javax.inject.Provider;

public final class OrderStatusDialogInjector {
    public static void injectPresenter(OrderFinishedDialog target,
                                       Provider<OrderStatusPresenter2> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
