/*
 * Assigns the StatusActionPresenter provider to the fragment's presenterProvider field as given,
 * without calling it, so no presenter is created at injection time.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.redmadrobot.app.presentation.order_status.actions.StatusActionPresenter;
import javax.inject.Provider;

public final class OrderStatusViewInjector {
    public static void injectPresenter(WebGameDialogFragment target,
                                       Provider<StatusActionPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
