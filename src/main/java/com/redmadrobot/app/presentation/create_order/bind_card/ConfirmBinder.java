/*
 * Gives OrderSimpleFragment a one-entry binding list, new per a() call. Its PresenterBinder
 * assigns the object it receives, cast to CreateOrderPresenter, to the fragment's presenter field,
 * and builds that presenter itself rather than asking the fragment.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.CreateOrderPresenter;
import java.util.ArrayList;
import java.util.List;

public class ConfirmBinder extends j<OrderSimpleFragment> {

    @Override
    public List<a_2<OrderSimpleFragment>> a() {
        List<a_2<OrderSimpleFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinder());
        return bindings;
    }

    public class PresenterBinder extends a_2<OrderSimpleFragment> {

        public PresenterBinder() {
            super("presenter", null, CreateOrderPresenter.class);
        }

        @Override
        public void a(OrderSimpleFragment target, g_2 presenter) {
            target.presenter = (CreateOrderPresenter) presenter;
        }

        @Override
        public g_2<?> b(OrderSimpleFragment requester) {
            // The requester is not read; every call constructs a separate CreateOrderPresenter
            // through its no-argument constructor.
            return new CreateOrderPresenter();
        }
    }
}
