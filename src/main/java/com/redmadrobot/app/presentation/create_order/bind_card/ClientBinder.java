/*
 * Supplies EditFromListFragment with a one-entry binding list, created fresh on each a() call. The
 * PresenterBinder takes the presenter object from the fragment's createPresenter() in b(), and in
 * a() writes it into the fragment's getBasePresenter field after a cast to EditFromListPresenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.EditFromListPresenter;
import java.util.ArrayList;
import java.util.List;

public class ClientBinder extends j<EditFromListFragment> {

    @Override
    public List<a_2<EditFromListFragment>> a() {
        List<a_2<EditFromListFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<EditFromListFragment> {

        public PresenterBinder() {
            // The class passed here names the same type that a() casts to below.
            super("presenter", null, EditFromListPresenter.class);
        }

        @Override
        public void a(EditFromListFragment target, g_2 presenter) {
            target.getBasePresenter = (EditFromListPresenter) presenter;
        }

        @Override
        public g_2<?> b(EditFromListFragment requester) {
            return requester.createPresenter();
        }
    }
}
