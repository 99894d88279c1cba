/*
 * Static setter that stores the given javax.a.a_2 of ConfirmOrderRemoteConfigPresenter in a
 * ConfirmFragment's presenterProvider field, replacing any earlier value.
 */
package com.redmadrobot.app.presentation.create_order.confirm;

import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderRemoteConfigPresenter;

public final class ConfirmPresenterInjector {
    public static void setPresenterProvider(ConfirmFragment target, javax.a.a_2<ConfirmOrderRemoteConfigPresenter> value) {
        target.presenterProvider = value;
    }
}
