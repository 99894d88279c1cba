/*
 * Supplies FromListFragment's one field binding. a() wraps a single PresenterFieldBinding in a
 * list. The binding's a(Object, g_2) casts both arguments and sets the fragment's presenter field.
 * Its b(Object) returns what the fragment's addressPage() returns.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.FromListPresenter;

import java.util.ArrayList;
import java.util.List;

public class FromListPresenterBinder extends j<FromListFragment> {

    @Override
    public List<a_2<FromListFragment>> a() {
        // The capacity of 1 matches the one binding added.
        List<a_2<FromListFragment>> list = new ArrayList<a_2<FromListFragment>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((FromListFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((FromListFragment) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, FromListPresenter.class);
        }

        public void setPresenter(FromListFragment target, g_2 presenter) {
            // Throws ClassCastException unless the g_2 is a FromListPresenter.
            target.presenter = (FromListPresenter) presenter;
        }

        public g_2<?> getPresenter(FromListFragment target) {
            return target.addressPage();
        }
    }
}
