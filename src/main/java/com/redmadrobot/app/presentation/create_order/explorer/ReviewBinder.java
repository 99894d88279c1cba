/*
 * Supplies FavoriteAddressExplorerFragment with a one-entry binding list, built on each a() call.
 * Its PresenterBinder gets the presenter object from the fragment's addressPage() in b(), and in
 * a() writes it into the fragment's presenter field as a SaveAddressPresenter.
 */
package com.redmadrobot.app.presentation.create_order.explorer;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.di2.SaveAddressPresenter;
import java.util.ArrayList;
import java.util.List;

public class ReviewBinder extends j<FavoriteAddressExplorerFragment> {

    @Override
    public List<a_2<FavoriteAddressExplorerFragment>> a() {
        List<a_2<FavoriteAddressExplorerFragment>> bindings = new ArrayList<>(1);

        bindings.add(new PresenterBinder());

        return bindings;
    }

    public class PresenterBinder extends a_2<FavoriteAddressExplorerFragment> {

        public PresenterBinder() {
            super("presenter", null, SaveAddressPresenter.class);
        }

        @Override
        public void a(FavoriteAddressExplorerFragment target, g_2 presenter) {
            // A value that is not a SaveAddressPresenter fails here with ClassCastException.
            target.presenter = (SaveAddressPresenter) presenter;
        }

        @Override
        public g_2<?> b(FavoriteAddressExplorerFragment requester) {
            return requester.addressPage();
        }
    }
}
