/*
 * Gives ExplorerOrderListFragment a one-entry binding list, new per a() call. The PresenterBinder
 * obtains a presenter from the fragment's addressPage() in b(), and in a() assigns it, cast to
 * ExplorerOrderPresenter, to the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderPresenter;
import java.util.ArrayList;
import java.util.List;

public class SearchBinder extends j<ExplorerOrderListFragment> {

    @Override
    public List<a_2<ExplorerOrderListFragment>> a() {
        List<a_2<ExplorerOrderListFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<ExplorerOrderListFragment> {

        public PresenterBinder() {
            super("presenter", null, ExplorerOrderPresenter.class);
        }

        @Override
        public void a(ExplorerOrderListFragment target, g_2 presenter) {
            // The cast throws ClassCastException if addressPage() returned a different presenter
            // type.
            target.presenter = (ExplorerOrderPresenter) presenter;
        }

        @Override
        public g_2<?> b(ExplorerOrderListFragment requester) {
            return requester.addressPage();
        }
    }
}
