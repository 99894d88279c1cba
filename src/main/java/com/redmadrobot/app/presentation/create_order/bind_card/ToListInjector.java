/*
 * Stores the given a_2<AddressSearchPresenter> in ToListFragment's presenterProvider field,
 * replacing any earlier value.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.AddressSearchPresenter;

import javax.a.a_2;

public final class ToListInjector {
    public static void setPresenterProvider(ToListFragment target, a_2<AddressSearchPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
