/*
 * Stores the given a_2<AddToListPresenter> in AddToListFragment's presenterProvider field,
 * overwriting any value set before.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.AddToListPresenter;

import javax.a.a_2;

public final class CreateInjector {
    public static void setPresenterProvider(AddToListFragment target, a_2<AddToListPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
