/*
 * Stores the given FastenBankCardPresenter provider in the fragment's presenterProvider field
 * without invoking it.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.FastenBankCardPresenter;
import javax.inject.Provider;

public final class AddressPresenterInjector {

    public static void injectPresenter(BindCardFragment target, Provider<FastenBankCardPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
