/*
 * Supplies MapPickerFragment's single field binding, which a() returns in a one-element list. The
 * PresenterFieldBinding's a(Object, g_2) casts its arguments and stores a MapPresenter in the
 * fragment's presenter field. Its b(Object) returns the result of the fragment's
 * startPinAnimation().
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.MapPresenter;

import java.util.ArrayList;
import java.util.List;

public class MapPickerPresenterBinder extends j<MapPickerFragment> {

    @Override
    public List<a_2<MapPickerFragment>> a() {
        List<a_2<MapPickerFragment>> list = new ArrayList<a_2<MapPickerFragment>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            // A target that is not a MapPickerFragment throws ClassCastException.
            setPresenter((MapPickerFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((MapPickerFragment) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, MapPresenter.class);
        }

        public void setPresenter(MapPickerFragment target, g_2 presenter) {
            // Throws ClassCastException unless the g_2 is a MapPresenter.
            target.presenter = (MapPresenter) presenter;
        }

        public g_2<?> getPresenter(MapPickerFragment target) {
            return target.startPinAnimation();
        }
    }
}
