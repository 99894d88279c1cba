/*
 * Supplies a one-element list of bindings for CreateFavouriteListFragment. The binding's a(Object,
 * g_2) casts the target to the fragment and stores the presenter, cast to
 * CreateFavouriteListPresenter, in its presenter field. Its b(Object) returns whatever the
 * fragment's providePresenter() gives. Passing an object of another type makes the cast throw
 * ClassCastException.
 */
package com.redmadrobot.app.presentation.createfavourite.view;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteListPresenter;

public class DetailPresenterProvider extends j<CreateFavouriteListFragment> {
    public class DetailPresenterBinding extends a_2 {
        @Override
        public void a(Object o, g_2 presenter) {
            final CreateFavouriteListFragment fragment = (CreateFavouriteListFragment) o;

            setPresenter(fragment, presenter);
        }

        @Override
        public g_2 b(Object o) {
            final CreateFavouriteListFragment fragment = (CreateFavouriteListFragment) o;

            return getPresenter(fragment);
        }

        public DetailPresenterBinding() {
            super("presenter", null, CreateFavouriteListPresenter.class);
        }

        public void setPresenter(CreateFavouriteListFragment target, g_2 presenter) {
            target.presenter = (CreateFavouriteListPresenter) presenter;
        }

        public g_2<?> getPresenter(CreateFavouriteListFragment target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<a_2<CreateFavouriteListFragment>> a() {
        // The capacity of 1 matches the single binding added, and a new list is built on each
        // call.
        List<a_2<CreateFavouriteListFragment>> binding = new ArrayList<>(1);
        binding.add(new DetailPresenterBinding());
        return binding;
    }
}
