/*
 * Assigns the OrderStatusPresenter provider to the fragment's presenterProvider field as given,
 * without calling it, so no presenter is created at injection time.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter;
import javax.inject.Provider;

public final class OrderStatusHostInjector {
    public static void injectPresenter(OrderDetailsDialogFragment target,
                                       Provider<OrderStatusPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
