package com.redmadrobot.app.presentation.order_status.view;

import com.redmadrobot.app.presentation.order_status.actions.OrderDetailsPresenter;
import javax.inject.Provider;

/**
 * Only stores the provider on the fragment. No presenter is created here.
 */
public final class OrderStatusHostInjector {
    public static void injectPresenter(OrderDetailsDialogFragment target,
                                       Provider<OrderDetailsPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
