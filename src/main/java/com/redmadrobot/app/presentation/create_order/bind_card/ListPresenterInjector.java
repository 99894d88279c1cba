/*
 * Stores the AddBankCardPresenter provider in the fragment's presenterProvider field and does not
 * call it.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.AddBankCardPresenter;
import javax.inject.Provider;

public final class ListPresenterInjector {

    public static void injectPresenter(OrderFragment target, Provider<AddBankCardPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
