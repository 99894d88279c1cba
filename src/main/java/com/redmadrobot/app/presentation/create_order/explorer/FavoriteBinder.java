/*
 * Each a() call returns a new mutable list, so a caller that changes it does not affect later
 * calls. The lone PresenterBinder gets a presenter from getStubItem() in b(), and in a() assigns
 * it to the fragment after a cast to EditToListPresenter.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di2.EditToListPresenter;
import java.util.ArrayList;
import java.util.List;

/**
 * Binder list for ToListFragment holding a single entry, for the presenter field.
 */
public class FavoriteBinder extends j<ToListFragment> {

    @Override
    public List<a_2<ToListFragment>> a() {
        List<a_2<ToListFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<ToListFragment> {

        public PresenterBinder() {
            super("presenter", null, EditToListPresenter.class);
        }

        @Override
        public void a(ToListFragment target, g_2 presenter) {
            // This cast throws ClassCastException for any object that is not an
            // EditToListPresenter, such as a getStubItem() result of another type.
            target.presenter = (EditToListPresenter) presenter;
        }

        @Override
        public g_2<?> b(ToListFragment requester) {
            // The presenter instance comes from the fragment's stubItem.
            return requester.getStubItem();
        }
    }
}
