/*
 * Supplies binders for FavoriteAddressPickFragment's presenter field. a() returns a new
 * one-element list on each call. The binder's a() casts a given g_2 to MapSaveAddressPresenter and
 * assigns it to the fragment. Its b() returns whatever the fragment's getPresenterFromProvider()
 * produces.
 */
package com.redmadrobot.app.presentation.favorite.address;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.factory.location.MapSaveAddressPresenter;

import java.util.ArrayList;
import java.util.List;

public class LocationSecondPresenterBinderFactory extends j<FavoriteAddressPickFragment> {

    @Override
    public List<a_2<FavoriteAddressPickFragment>> a() {
        List<a_2<FavoriteAddressPickFragment>> list = new ArrayList<>(1);
        list.add(new LocationSecondPresenterBinder());

        return list;
    }

    public class LocationSecondPresenterBinder extends a_2<FavoriteAddressPickFragment> {
        public LocationSecondPresenterBinder() {
            super("presenter", null, MapSaveAddressPresenter.class);
        }

        @Override
        public void a(FavoriteAddressPickFragment target, g_2 presenter) {
            // A g_2 that is not a MapSaveAddressPresenter makes this cast throw
            // ClassCastException.
            target.presenter = (MapSaveAddressPresenter)presenter;
        }

        @Override
        public g_2<?> b(FavoriteAddressPickFragment target) {
            return target.getPresenterFromProvider();
        }
    }
}
