/*
 * Stores the given a_2<EditToListPresenter> in EditToListFragment's presenterProvider field,
 * replacing any value set earlier.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.EditToListPresenter;

import javax.a.a_2;

public final class EditToListInjector {
    public static void setPresenterProvider(EditToListFragment target, a_2<EditToListPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
