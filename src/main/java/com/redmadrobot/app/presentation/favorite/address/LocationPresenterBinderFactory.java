/*
 * Supplies binders for FavoriteAddressTitleFragment's presenter field. a() builds a new
 * one-element list on every call. The binder's a() casts a given g_2 to MapPointPresenter and
 * assigns it to the fragment. Its b() obtains a presenter by calling the fragment's
 * getPresenterFromProvider().
 */
package com.redmadrobot.app.presentation.favorite.address;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.factory.location.MapPointPresenter;

import java.util.ArrayList;
import java.util.List;

public class LocationPresenterBinderFactory extends j<FavoriteAddressTitleFragment> {

    @Override
    public List<a_2<FavoriteAddressTitleFragment>> a() {
        List<a_2<FavoriteAddressTitleFragment>> list = new ArrayList<>(1);
        list.add(new LocationPresenterBinder());

        return list;
    }

    public class LocationPresenterBinder extends a_2<FavoriteAddressTitleFragment> {
        public LocationPresenterBinder() {
            super("presenter", null, MapPointPresenter.class);
        }

        @Override
        public void a(FavoriteAddressTitleFragment target, g_2 presenter) {
            // The cast throws ClassCastException when the given g_2 is not a MapPointPresenter.
            target.presenter = (MapPointPresenter)presenter;
        }

        @Override
        public g_2<?> b(FavoriteAddressTitleFragment target) {
            return target.getPresenterFromProvider();
        }
    }
}
