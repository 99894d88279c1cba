/*
 * Each a() call builds a new mutable list, so changes a caller makes to one list do not carry over
 * to the next. The single PresenterBinder gets a presenter from getStubItem() in b(), and in a()
 * assigns it to the fragment's field after casting it to EditFromListPresenter.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di2.EditFromListPresenter;
import java.util.ArrayList;
import java.util.List;

/**
 * Binder list for FromListFragment holding a single entry, for the presenter field.
 */
public class HomeBinder extends j<FromListFragment> {

    @Override
    public List<a_2<FromListFragment>> a() {
        List<a_2<FromListFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<FromListFragment> {

        public PresenterBinder() {
            super("presenter", null, EditFromListPresenter.class);
        }

        @Override
        public void a(FromListFragment target, g_2 presenter) {
            // A getStubItem() result of any other type would throw ClassCastException at this
            // cast.
            target.presenter = (EditFromListPresenter) presenter;
        }

        @Override
        public g_2<?> b(FromListFragment requester) {
            // The presenter instance comes from the fragment's stubItem.
            return requester.getStubItem();
        }
    }
}
