/*
 * Stores the SaveAddressPresenter provider in the fragment's presenterProvider field; the provider
 * is kept as given and not called.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.redmadrobot.app.presentation.create_order.di2.SaveAddressPresenter;
import javax.inject.Provider;

public final class ReviewPresenterInjector {

    public static void injectPresenter(FavoriteAddressExplorerFragment target, Provider<SaveAddressPresenter> presenter) {
        target.presenterProvider = presenter;
    }
}
