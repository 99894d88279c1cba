/*
 * Supplies binders for FavoriteExplorerFragment's presenter field. a() returns a new one-element
 * list each call. The binder's a() casts a given g_2 to FavoriteAddressListPresenter and stores it
 * on the fragment. Its b() returns whatever the fragment's providePresenter() gives.
 */
package com.redmadrobot.app.presentation.favorite.fragment;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.di.FavoriteAddressListPresenter;

import java.util.ArrayList;
import java.util.List;

public class SecondPresenterBinderFactory extends j<FavoriteExplorerFragment> {

    @Override
    public List<a_2<FavoriteExplorerFragment>> a() {
        List<a_2<FavoriteExplorerFragment>> list = new ArrayList<>(1);
        list.add(new SecondPresenterBinder());

        return list;
    }

    public class SecondPresenterBinder extends a_2<FavoriteExplorerFragment> {
        public SecondPresenterBinder() {
            super("presenter", null, FavoriteAddressListPresenter.class);
        }

        @Override
        public void a(FavoriteExplorerFragment target, g_2 presenter) {
            // A g_2 that is not a FavoriteAddressListPresenter makes this cast throw
            // ClassCastException.
            target.presenter = (FavoriteAddressListPresenter)presenter;
        }

        @Override
        public g_2<?> b(FavoriteExplorerFragment target) {
            return target.providePresenter();
        }
    }
}
