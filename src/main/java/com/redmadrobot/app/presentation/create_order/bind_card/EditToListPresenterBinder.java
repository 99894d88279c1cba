/*
 * Supplies EditToListFragment's one field binding. a() wraps a single PresenterFieldBinding in a
 * list. The binding's a(Object, g_2) casts both arguments and assigns the fragment's presenter
 * field. Its b(Object) returns what the fragment's addressPage() returns.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.EditToListPresenter;

import java.util.ArrayList;
import java.util.List;

public class EditToListPresenterBinder extends j<EditToListFragment> {

    @Override
    public List<a_2<EditToListFragment>> a() {
        // Sized 1 because exactly one binding is added.
        List<a_2<EditToListFragment>> list = new ArrayList<a_2<EditToListFragment>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((EditToListFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((EditToListFragment) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, EditToListPresenter.class);
        }

        public void setPresenter(EditToListFragment target, g_2 presenter) {
            // A g_2 that is not an EditToListPresenter makes this cast throw ClassCastException.
            target.presenter = (EditToListPresenter) presenter;
        }

        public g_2<?> getPresenter(EditToListFragment target) {
            return target.addressPage();
        }
    }
}
