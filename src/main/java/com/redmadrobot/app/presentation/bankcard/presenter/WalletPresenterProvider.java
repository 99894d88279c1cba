/*
 * Builds and returns a new PaymentMethodsViewBroadcaster each time a() is called; no instance is
 * kept.
 */
package com.redmadrobot.app.presentation.bankcard.presenter;

import com.redmadrobot.app.presentation.bankcard.dialog.PaymentMethodsViewBroadcaster;

public class WalletPresenterProvider extends com.a.a.m {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.i> a() {
        return new PaymentMethodsViewBroadcaster();
    }
}
