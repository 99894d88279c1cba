/*
 * Stores the given a_2<FromListPresenter> in FromListFragment's presenterProvider field, replacing
 * any earlier value.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.FromListPresenter;

import javax.a.a_2;

public final class FromListInjector {
    public static void setPresenterProvider(FromListFragment target, a_2<FromListPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
