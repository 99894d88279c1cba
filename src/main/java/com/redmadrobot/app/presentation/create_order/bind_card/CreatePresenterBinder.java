/*
 * Supplies AddToListFragment's one field binding. a() returns a single-element list holding a
 * PresenterFieldBinding. That binding's a(Object, g_2) casts both arguments and writes the
 * fragment's presenter field. Its b(Object) returns whatever the fragment's addressPage() gives
 * back.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.AddToListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CreatePresenterBinder extends j<AddToListFragment> {

    @Override
    public List<a_2<AddToListFragment>> a() {
        // The capacity of 1 matches the single binding added below.
        List<a_2<AddToListFragment>> list = new ArrayList<a_2<AddToListFragment>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((AddToListFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((AddToListFragment) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, AddToListPresenter.class);
        }

        public void setPresenter(AddToListFragment target, g_2 presenter) {
            // Throws ClassCastException if the g_2 passed in is not an AddToListPresenter.
            target.presenter = (AddToListPresenter) presenter;
        }

        public g_2<?> getPresenter(AddToListFragment target) {
            return target.addressPage();
        }
    }
}
