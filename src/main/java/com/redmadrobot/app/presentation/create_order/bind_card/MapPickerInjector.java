/*
 * Stores the given a_2<MapPresenter> in MapPickerFragment's presenterProvider field, overwriting
 * any value set before.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.redmadrobot.app.presentation.create_order.factory.MapPresenter;

import javax.a.a_2;

public final class MapPickerInjector {
    public static void setPresenterProvider(MapPickerFragment target, a_2<MapPresenter> presenterProvider) {
        target.presenterProvider = presenterProvider;
    }
}
