/*
 * Static setter that stores the given javax.a.a_2 of ConfirmOrderPresenter in a
 * ConfirmOrderFragment's presenterProvider field, overwriting any earlier value.
 */
package com.redmadrobot.app.presentation.create_order.confirm;

import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderPresenter;

public final class PresenterInjector {
    public static void setPresenterProvider(ConfirmOrderFragment target, javax.a.a_2<ConfirmOrderPresenter> value) {
        target.presenterProvider = value;
    }
}
