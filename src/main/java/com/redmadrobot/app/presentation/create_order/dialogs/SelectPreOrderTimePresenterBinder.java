/*
 * Supplies SelectPreOrderTimeDialog's one field binding, returned by a() in a single-element list.
 * The PresenterFieldBinding's a(Object, g_2) casts its arguments and writes a
 * ScheduleTimePresenter into the dialog's presenter field. Its b(Object) returns what the dialog's
 * providePresenter() produces.
 */
package com.redmadrobot.app.presentation.create_order.dialogs;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.ScheduleTimePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectPreOrderTimePresenterBinder extends j<SelectPreOrderTimeDialog> {

    @Override
    public List<a_2<SelectPreOrderTimeDialog>> a() {
        List<a_2<SelectPreOrderTimeDialog>> list = new ArrayList<a_2<SelectPreOrderTimeDialog>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            // A target that is not a SelectPreOrderTimeDialog throws ClassCastException.
            setPresenter((SelectPreOrderTimeDialog) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((SelectPreOrderTimeDialog) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, ScheduleTimePresenter.class);
        }

        public void setPresenter(SelectPreOrderTimeDialog target, g_2 presenter) {
            // Throws ClassCastException unless the g_2 is a ScheduleTimePresenter.
            target.presenter = (ScheduleTimePresenter) presenter;
        }

        public g_2<?> getPresenter(SelectPreOrderTimeDialog target) {
            return target.providePresenter();
        }
    }
}
