/*
 * Stores the EditFromListPresenter provider in the fragment's presenterProvider field; the
 * provider is kept as given and not called.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.EditFromListPresenter;
import javax.inject.Provider;

public final class ClientPresenterInjector {

    public static void injectPresenter(EditFromListFragment target, Provider<EditFromListPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
