/*
 * Supplies the presenter bindings for SelectOrderDialog: a() builds a new list holding one
 * PresenterBinding. That binding's b gets a presenter from the dialog's createPresenter, and its a
 * writes a presenter into the dialog's presenter field. Both overrides take Object and cast it, so
 * any target other than a SelectOrderDialog throws ClassCastException.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.app.registry.g_2;
import com.app.registry.j;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusPresenterBinder extends j<com.redmadrobot.app.presentation.order_status.view.SelectOrderDialog> {
    public class PresenterBinding extends com.a.a.a.a_2 {
        public PresenterBinding () {
            super("presenter", null, com.redmadrobot.app.presentation.order_status.actions.OrdersPresenter.class);
        }

        public void setPresenter(SelectOrderDialog instance, g_2 presenter) {
            // The cast needs an OrdersPresenter, the same class given to the super constructor
            // with the "presenter" tag and a null second argument.
            instance.presenter = (com.redmadrobot.app.presentation.order_status.actions.OrdersPresenter) presenter;
        }

        public g_2<?> getPresenter(SelectOrderDialog instance) {
            return instance.createPresenter();
        }

        @Override
        public void a(Object destination, g_2 presenter) {
            setPresenter((SelectOrderDialog) destination, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((SelectOrderDialog) target);
        }
    }
    @Override
    public List<com.a.a.a.a_2<com.redmadrobot.app.presentation.order_status.view.SelectOrderDialog>> a() {
        List<com.a.a.a.a_2<com.redmadrobot.app.presentation.order_status.view.SelectOrderDialog>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinding());
        return bindings;
    }

}
