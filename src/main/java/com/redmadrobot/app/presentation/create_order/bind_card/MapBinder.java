/*
 * Gives DeliveryDetailsFragment a one-entry binding list, rebuilt on each a() call. Its
 * PresenterBinder gets a presenter object from the fragment's createPresenter() in b(), and in a()
 * stores it, cast to OrderConfirmationPresenter, into the fragment's getStateStore field.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.OrderConfirmationPresenter;
import java.util.ArrayList;
import java.util.List;

public class MapBinder extends j<DeliveryDetailsFragment> {

    @Override
    public List<a_2<DeliveryDetailsFragment>> a() {
        List<a_2<DeliveryDetailsFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<DeliveryDetailsFragment> {

        public PresenterBinder() {
            super("presenter", null, OrderConfirmationPresenter.class);
        }

        @Override
        public void a(DeliveryDetailsFragment target, g_2 presenter) {
            // Passing any other type here throws ClassCastException at this cast.
            target.getStateStore = (OrderConfirmationPresenter) presenter;
        }

        @Override
        public g_2<?> b(DeliveryDetailsFragment requester) {
            return requester.createPresenter();
        }
    }
}
