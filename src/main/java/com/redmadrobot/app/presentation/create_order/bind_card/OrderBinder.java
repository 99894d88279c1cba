/*
 * Supplies ToListFragment2 with a one-entry binding list, created fresh per a() call. The
 * PresenterBinder takes its object from the fragment's startPinAnimation() in b(), and in a()
 * writes it into the fragment's presenter field as an AddToMapPresenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.AddToMapPresenter;
import java.util.ArrayList;
import java.util.List;

public class OrderBinder extends j<ToListFragment2> {

    @Override
    public List<a_2<ToListFragment2>> a() {
        List<a_2<ToListFragment2>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<ToListFragment2> {

        public PresenterBinder() {
            super("presenter", null, AddToMapPresenter.class);
        }

        @Override
        public void a(ToListFragment2 target, g_2 presenter) {
            target.presenter = (AddToMapPresenter) presenter;
        }

        @Override
        public g_2<?> b(ToListFragment2 requester) {
            // The value that startPinAnimation() returns is used directly as the presenter, so
            // that method's return type has to fit g_2<?>.
            return requester.startPinAnimation();
        }
    }
}
