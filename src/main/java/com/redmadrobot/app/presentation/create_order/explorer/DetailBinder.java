/*
 * Gives PositionListFragment a one-entry binding list, created afresh per a() call. Its
 * PresenterBinder obtains a presenter object from the fragment's getStubItem() in b(), and in a()
 * stores it, cast to AddToListPresenter, into the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di2.AddToListPresenter;
import java.util.ArrayList;
import java.util.List;

public class DetailBinder extends j<PositionListFragment> {

    @Override
    public List<a_2<PositionListFragment>> a() {
        List<a_2<PositionListFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<PositionListFragment> {

        public PresenterBinder() {
            super("presenter", null, AddToListPresenter.class);
        }

        @Override
        public void a(PositionListFragment target, g_2 presenter) {
            // Anything that is not an AddToListPresenter throws ClassCastException here.
            target.presenter = (AddToListPresenter) presenter;
        }

        @Override
        public g_2<?> b(PositionListFragment requester) {
            return requester.getStubItem();
        }
    }
}
