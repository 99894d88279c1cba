/*
 * Static setter that stores the given javax.a.a_2 of ConfirmOrderSimplePresenter in a
 * ConfirmPaymentFragment's presenterProvider field, replacing any earlier value.
 */
package com.redmadrobot.app.presentation.create_order.confirm;

import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderSimplePresenter;

public final class TimeOptionPresenterInjector {
    public static void setPresenterProvider(ConfirmPaymentFragment target, javax.a.a_2<ConfirmOrderSimplePresenter> value) {
        target.presenterProvider = value;
    }
}
