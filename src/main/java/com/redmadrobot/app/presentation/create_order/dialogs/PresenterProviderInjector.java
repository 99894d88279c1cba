/*
 * Stores the given a_2<ScheduleTimePresenter> in SelectPreOrderTimeDialog's presenterProvider
 * field, overwriting any value set before.
 */
package com.redmadrobot.app.presentation.create_order.dialogs;

import com.redmadrobot.app.presentation.create_order.factory.ScheduleTimePresenter;

import javax.a.a_2;

public final class PresenterProviderInjector {
    public static void setPresenterProvider(SelectPreOrderTimeDialog target, a_2<ScheduleTimePresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
