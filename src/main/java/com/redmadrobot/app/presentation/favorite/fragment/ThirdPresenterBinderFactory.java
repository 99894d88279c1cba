package com.redmadrobot.app.presentation.favorite.fragment;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.di.FavoritePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the presenter binding for FavoriteMainFragment; the list always holds exactly this one
 * binder.
 */
public class ThirdPresenterBinderFactory extends j<FavoriteMainFragment> {

    @Override
    public List<a_2<FavoriteMainFragment>> a() {
        List<a_2<FavoriteMainFragment>> list = new ArrayList<>(1);
        list.add(new ThirdPresenterBinder());

        return list;
    }

    public class ThirdPresenterBinder extends a_2<FavoriteMainFragment> {
        public ThirdPresenterBinder() {
            // The class given here must match the cast in a(); a presenter of another type makes
            // that cast throw ClassCastException.
            super("presenter", null, FavoritePresenter.class);
        }

        @Override
        public void a(FavoriteMainFragment target, g_2 presenter) {
            target.presenter = (FavoritePresenter)presenter;
        }

        @Override
        public g_2<?> b(FavoriteMainFragment target) {
            // Creation is left to the fragment itself.
            return target.providePresenter();
        }
    }
}
