/*
 * Supplies ToListFragment's one field binding. a() wraps a single PresenterFieldBinding in a list.
 * The binding's a(Object, g_2) casts both arguments and sets the fragment's presenter field. Its
 * b(Object) returns what the fragment's addressPage() returns.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.AddressSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class ToListPresenterBinder extends j<ToListFragment> {

    @Override
    public List<a_2<ToListFragment>> a() {
        // The capacity of 1 matches the single binding.
        List<a_2<ToListFragment>> list = new ArrayList<a_2<ToListFragment>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((ToListFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((ToListFragment) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, AddressSearchPresenter.class);
        }

        public void setPresenter(ToListFragment target, g_2 presenter) {
            // Throws ClassCastException unless the g_2 is an AddressSearchPresenter.
            target.presenter = (AddressSearchPresenter) presenter;
        }

        public g_2<?> getPresenter(ToListFragment target) {
            return target.addressPage();
        }
    }
}
