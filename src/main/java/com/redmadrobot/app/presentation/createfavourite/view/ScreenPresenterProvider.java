/*
 * Supplies a one-element list of bindings for PointInfoFragment. The binding's a(Object, g_2)
 * casts the target and stores the presenter, cast to CreateFavouriteConfirmPresenter, in its
 * presenter field. Its b(Object) returns the fragment's providePresenter() result. Passing an
 * object of another type makes the cast throw ClassCastException.
 */
package com.redmadrobot.app.presentation.createfavourite.view;

import java.util.ArrayList;
import java.util.List;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.createfavourite.presenter.CreateFavouriteConfirmPresenter;

public class ScreenPresenterProvider extends j<PointInfoFragment> {
    public class ScreenPresenterBinding extends a_2 {
        @Override
        public void a(Object o, g_2 presenter) {
            final PointInfoFragment fragment = (PointInfoFragment) o;

            setPresenter(fragment, presenter);
        }

        @Override
        public g_2 b(Object o) {
            final PointInfoFragment fragment = (PointInfoFragment) o;

            return getPresenter(fragment);
        }

        public ScreenPresenterBinding() {
            super("presenter", null, CreateFavouriteConfirmPresenter.class);
        }

        public void setPresenter(PointInfoFragment target, g_2 presenter) {
            target.presenter = (CreateFavouriteConfirmPresenter) presenter;
        }

        public g_2<?> getPresenter(PointInfoFragment target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<a_2<PointInfoFragment>> a() {
        // The capacity of 1 matches the single binding added, and a new list is built on each
        // call.
        List<a_2<PointInfoFragment>> binding = new ArrayList<>(1);
        binding.add(new ScreenPresenterBinding());
        return binding;
    }
}
