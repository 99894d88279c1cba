/*
 * Stores the given a_2<FavoriteAddressPresenter> in FavoriteAddressFragment's presenterProvider
 * field, replacing any value set earlier.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.FavoriteAddressPresenter;

import javax.a.a_2;

public final class FavoriteAddressInjector {
    public static void setPresenterProvider(FavoriteAddressFragment target, a_2<FavoriteAddressPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
