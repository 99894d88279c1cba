/*
 * Gives OrderStepFragment a one-entry binding list, new for each a() call. Its PresenterBinder
 * takes a presenter object from the fragment's collectPoints() in b(), and in a() assigns it, cast
 * to EditToPointsPresenter, to the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.EditToPointsPresenter;
import java.util.ArrayList;
import java.util.List;

public class PickerBinder extends j<OrderStepFragment> {

    @Override
    public List<a_2<OrderStepFragment>> a() {
        List<a_2<OrderStepFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinder());
        return bindings;
    }

    public class PresenterBinder extends a_2<OrderStepFragment> {

        public PresenterBinder() {
            super("presenter", null, EditToPointsPresenter.class);
        }

        @Override
        public void a(OrderStepFragment target, g_2 presenter) {
            // The cast throws ClassCastException if the object is not an EditToPointsPresenter.
            target.presenter = (EditToPointsPresenter) presenter;
        }

        @Override
        public g_2<?> b(OrderStepFragment requester) {
            return requester.collectPoints();
        }
    }
}
