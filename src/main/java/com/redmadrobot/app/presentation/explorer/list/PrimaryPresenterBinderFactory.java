/*
 * Supplies binders for FavoriteAddressFragment's presenter field. Each call to a() allocates a new
 * single-element list holding a new PrimaryPresenterBinder. The binder's a() writes a given
 * presenter into the fragment, and its b() obtains one by calling the fragment's showEmptyStub().
 */
package com.redmadrobot.app.presentation.explorer.list;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.factory.order.AddressPointPresenter;

import java.util.ArrayList;
import java.util.List;

public class PrimaryPresenterBinderFactory extends j<FavoriteAddressFragment> {

    @Override
    public List<a_2<FavoriteAddressFragment>> a() {
        List<a_2<FavoriteAddressFragment>> list = new ArrayList<>(1);
        list.add(new PrimaryPresenterBinder());

        return list;
    }

    public class PrimaryPresenterBinder extends a_2<FavoriteAddressFragment> {
        public PrimaryPresenterBinder() {
            super("presenter", null, AddressPointPresenter.class);
        }

        @Override
        public void a(FavoriteAddressFragment target, g_2 presenter) {
            // The cast throws ClassCastException if the given g_2 is not an AddressPointPresenter.
            target.presenter = (AddressPointPresenter)presenter;
        }

        @Override
        public g_2<?> b(FavoriteAddressFragment target) {
            return target.showEmptyStub();
        }
    }
}
