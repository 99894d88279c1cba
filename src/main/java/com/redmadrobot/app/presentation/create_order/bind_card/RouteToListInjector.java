/*
 * Stores the given a_2<EditToMapPresenter> in RouteToListFragment's presenterProvider field,
 * overwriting any value set earlier.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.EditToMapPresenter;

import javax.a.a_2;

public final class RouteToListInjector {
    public static void setPresenterProvider(RouteToListFragment target, a_2<EditToMapPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
