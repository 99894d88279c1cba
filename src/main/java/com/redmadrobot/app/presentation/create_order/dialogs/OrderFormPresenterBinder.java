/*
 * Supplies ConfirmOrderOptionsDialog2's single field binding through a(), which returns a
 * one-element list. The PresenterFieldBinding's a(Object, g_2) casts its arguments and stores an
 * OrderOptionsPresenter in the dialog's presenter field. Its b(Object) returns the result of the
 * dialog's createPresenter().
 */
package com.redmadrobot.app.presentation.create_order.dialogs;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.OrderOptionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderFormPresenterBinder extends j<ConfirmOrderOptionsDialog2> {

    @Override
    public List<a_2<ConfirmOrderOptionsDialog2>> a() {
        List<a_2<ConfirmOrderOptionsDialog2>> list = new ArrayList<a_2<ConfirmOrderOptionsDialog2>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            // A target of another type throws ClassCastException here.
            setPresenter((ConfirmOrderOptionsDialog2) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((ConfirmOrderOptionsDialog2) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, OrderOptionsPresenter.class);
        }

        public void setPresenter(ConfirmOrderOptionsDialog2 target, g_2 presenter) {
            // Throws ClassCastException unless the g_2 is an OrderOptionsPresenter.
            target.presenter = (OrderOptionsPresenter) presenter;
        }

        public g_2<?> getPresenter(ConfirmOrderOptionsDialog2 target) {
            return target.createPresenter();
        }
    }
}
