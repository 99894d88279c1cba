/*
 * Supplies a single presenter binding for ConfirmPaymentFragment. a() returns a new one-element
 * list on each call. The binding writes a ConfirmOrderSimplePresenter into the fragment's
 * presenter field and reads a g_2 back through the fragment's getTopPadding().
 */
package com.redmadrobot.app.presentation.create_order.confirm;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di.ConfirmOrderSimplePresenter;

import java.util.ArrayList;
import java.util.List;

public class TimeOptionPresenterBinder extends j<ConfirmPaymentFragment> {

    @Override
    public List<a_2<ConfirmPaymentFragment>> a() {
        List<a_2<ConfirmPaymentFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new TimeOptionPresenterBinding());
        return presenterBindings;
    }

    public class TimeOptionPresenterBinding extends a_2 {

        public TimeOptionPresenterBinding() {
            // The "presenter" string matches the name of the field that a(ConfirmPaymentFragment,
            // g_2) assigns.
            super("presenter", null, ConfirmOrderSimplePresenter.class);
        }

        // Untyped entry points delegating to the typed methods below
        @Override
        public void a(Object target, g_2 presenter) {
            a((ConfirmPaymentFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return a((ConfirmPaymentFragment) target);
        }

        public void a(ConfirmPaymentFragment target, g_2<?> presenter) {
            // Throws ClassCastException if the presenter is not a ConfirmOrderSimplePresenter. The
            // untyped a(Object, g_2) likewise throws one for a target that is not a
            // ConfirmPaymentFragment.
            target.presenter = (ConfirmOrderSimplePresenter) presenter;
        }

        public g_2<?> a(ConfirmPaymentFragment target) {
            return target.getTopPadding();
        }
    }
}
