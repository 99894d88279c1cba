/*
 * Supplies binders for FavoriteStubFragment's presenter field. a() returns a new single-element
 * list on each call. The binder's a() casts a given g_2 to SaveAddressPresenter and stores it in
 * the fragment, and its b() gets a presenter from the fragment's showEmptyStub().
 */
package com.redmadrobot.app.presentation.explorer.list;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.factory.order.SaveAddressPresenter;

import java.util.ArrayList;
import java.util.List;

public class PrimarySecondPresenterBinderFactory extends j<FavoriteStubFragment> {

    @Override
    public List<a_2<FavoriteStubFragment>> a() {
        List<a_2<FavoriteStubFragment>> list = new ArrayList<>(1);
        list.add(new PrimarySecondPresenterBinder());

        return list;
    }

    public class PrimarySecondPresenterBinder extends a_2<FavoriteStubFragment> {
        public PrimarySecondPresenterBinder() {
            super("presenter", null, SaveAddressPresenter.class);
        }

        @Override
        public void a(FavoriteStubFragment target, g_2 presenter) {
            // A g_2 that is not a SaveAddressPresenter makes this cast throw ClassCastException.
            target.presenter = (SaveAddressPresenter)presenter;
        }

        @Override
        public g_2<?> b(FavoriteStubFragment target) {
            return target.showEmptyStub();
        }
    }
}
