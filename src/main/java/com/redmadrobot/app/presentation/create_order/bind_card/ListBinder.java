/*
 * Supplies OrderFragment with a one-entry binding list, built on each a() call. The
 * PresenterBinder obtains its object from the fragment's onConfirmGeoposition() in b(), and in a()
 * stores it, cast to AddBankCardPresenter, into the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.AddBankCardPresenter;
import java.util.ArrayList;
import java.util.List;

public class ListBinder extends j<OrderFragment> {

    @Override
    public List<a_2<OrderFragment>> a() {
        List<a_2<OrderFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<OrderFragment> {

        public PresenterBinder() {
            super("presenter", null, AddBankCardPresenter.class);
        }

        @Override
        public void a(OrderFragment target, g_2 presenter) {
            target.presenter = (AddBankCardPresenter) presenter;
        }

        @Override
        public g_2<?> b(OrderFragment requester) {
            // Whatever onConfirmGeoposition() returns is handed back as the presenter, so its
            // return type has to be assignable to g_2<?>.
            return requester.onConfirmGeoposition();
        }
    }
}
