/*
 * Supplies a one-element list of bindings for CreateFavouriteMapFragment. The binding's a(Object,
 * g_2) casts the target to the fragment and stores the presenter, cast to
 * CreateFavouriteMapPresenter, in its presenter field. Its b(Object) returns whatever the
 * fragment's providePresenter() gives. Passing an object of another type makes the cast throw
 * ClassCastException.
 */
package com.redmadrobot.app.presentation.createfavourite.view;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteMapPresenter;

public class LocationPresenterProvider extends j<CreateFavouriteMapFragment> {
    public class LocationPresenterBinding extends a_2 {
        @Override
        public void a(Object o, g_2 presenter) {
            final CreateFavouriteMapFragment fragment = (CreateFavouriteMapFragment) o;

            setPresenter(fragment, presenter);
        }

        @Override
        public g_2 b(Object o) {
            final CreateFavouriteMapFragment fragment = (CreateFavouriteMapFragment) o;

            return getPresenter(fragment);
        }

        public LocationPresenterBinding() {
            super("presenter", null, CreateFavouriteMapPresenter.class);
        }

        public void setPresenter(CreateFavouriteMapFragment target, g_2 presenter) {
            target.presenter = (CreateFavouriteMapPresenter) presenter;
        }

        public g_2<?> getPresenter(CreateFavouriteMapFragment target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<a_2<CreateFavouriteMapFragment>> a() {
        // The capacity of 1 matches the single binding added, and a new list is built on each
        // call.
        List<a_2<CreateFavouriteMapFragment>> binding = new ArrayList<>(1);
        binding.add(new LocationPresenterBinding());
        return binding;
    }
}
