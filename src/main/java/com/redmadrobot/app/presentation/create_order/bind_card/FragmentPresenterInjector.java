/*
 * Stores the given a_2<EditFromMapPresenter> in FromListFragment2's presenterProvider field,
 * overwriting any value set before.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.EditFromMapPresenter;

import javax.a.a_2;

public final class FragmentPresenterInjector {
    public static void setPresenterProvider(FromListFragment2 target, a_2<EditFromMapPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
