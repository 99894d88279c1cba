/*
 * Supplies binders for AddFavoriteFragment's presenter field. a() allocates a new one-element list
 * on every call. The binder's a() casts a given g_2 to EditFavoriteAddressPresenter and stores it
 * on the fragment. Its b() gets a presenter from the fragment's getPresenterFromProvider().
 */
package com.redmadrobot.app.presentation.favorite.fragment;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.di.EditFavoriteAddressPresenter;

import java.util.ArrayList;
import java.util.List;

public class PresenterBinderFactory extends j<AddFavoriteFragment> {

    @Override
    public List<a_2<AddFavoriteFragment>> a() {
        List<a_2<AddFavoriteFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());

        return list;
    }

    public class PresenterBinder extends a_2<AddFavoriteFragment> {
        public PresenterBinder() {
            super("presenter", null, EditFavoriteAddressPresenter.class);
        }

        @Override
        public void a(AddFavoriteFragment target, g_2 presenter) {
            // The cast throws ClassCastException if the given g_2 is not an
            // EditFavoriteAddressPresenter.
            target.presenter = (EditFavoriteAddressPresenter)presenter;
        }

        @Override
        public g_2<?> b(AddFavoriteFragment target) {
            return target.getPresenterFromProvider();
        }
    }
}
