/*
 * Supplies a single presenter binding for ConfirmOrderFragment. a() returns a new one-element list
 * on each call. The binding writes a ConfirmOrderPresenter into the fragment's presenter field and
 * reads a g_2 back through getTopPadding().
 */
package com.redmadrobot.app.presentation.create_order.confirm;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenterBinder extends j<ConfirmOrderFragment> {

    @Override
    public List<a_2<ConfirmOrderFragment>> a() {
        List<a_2<ConfirmOrderFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new OrderPresenterBinding());
        return presenterBindings;
    }

    public class OrderPresenterBinding extends a_2 {

        public OrderPresenterBinding() {
            // The "presenter" string matches the name of the field that a(ConfirmOrderFragment,
            // g_2) assigns.
            super("presenter", null, ConfirmOrderPresenter.class);
        }

        // Untyped entry points delegating to the typed methods below
        @Override
        public void a(Object target, g_2 presenter) {
            a((ConfirmOrderFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return a((ConfirmOrderFragment) target);
        }

        public void a(ConfirmOrderFragment target, g_2<?> presenter) {
            // Throws ClassCastException if the presenter is not a ConfirmOrderPresenter. The
            // untyped a(Object, g_2) likewise throws one for a target that is not a
            // ConfirmOrderFragment.
            target.presenter = (ConfirmOrderPresenter) presenter;
        }

        public g_2<?> a(ConfirmOrderFragment target) {
            return target.getTopPadding();
        }
    }
}
