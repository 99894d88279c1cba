/*
 * Supplies CreateOrderFragment with a one-entry binding list, built on every a() call. The
 * PresenterBinder gets its presenter from the fragment's providePresenter() in b(), and in a()
 * writes it into the fragment's presenter field after a cast to OrderPresenter.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di2.OrderPresenter;
import java.util.ArrayList;
import java.util.List;

public class CurrentLocationBinder extends j<CreateOrderFragment> {

    @Override
    public List<a_2<CreateOrderFragment>> a() {
        List<a_2<CreateOrderFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<CreateOrderFragment> {

        public PresenterBinder() {
            super("presenter", null, OrderPresenter.class);
        }

        @Override
        public void a(CreateOrderFragment target, g_2 presenter) {
            // An object of any other type fails at this cast with ClassCastException.
            target.presenter = (OrderPresenter) presenter;
        }

        @Override
        public g_2<?> b(CreateOrderFragment requester) {
            return requester.providePresenter();
        }
    }
}
