/*
 * Each a() call returns a freshly built mutable list, so edits made by a caller do not affect
 * later calls. The single PresenterBinder gets its presenter from the fragment's getAddressPage()
 * in b(), and in a() stores it after a cast to PickupListPresenter.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di2.PickupListPresenter;
import java.util.ArrayList;
import java.util.List;

/**
 * Binder list for InsertedPointFragment holding a single entry, for the presenter field.
 */
public class WorkBinder extends j<InsertedPointFragment> {

    @Override
    public List<a_2<InsertedPointFragment>> a() {
        List<a_2<InsertedPointFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<InsertedPointFragment> {

        public PresenterBinder() {
            super("presenter", null, PickupListPresenter.class);
        }

        @Override
        public void a(InsertedPointFragment target, g_2 presenter) {
            // Any object that is not a PickupListPresenter, including a getAddressPage() result of
            // another type, throws ClassCastException here.
            target.presenter = (PickupListPresenter) presenter;
        }

        @Override
        public g_2<?> b(InsertedPointFragment requester) {
            return requester.getAddressPage();
        }
    }
}
