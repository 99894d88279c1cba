/*
 * Each call to a() allocates a new list holding a new ThirdPresenterBinder. That binder's a()
 * casts a given g_2 to FavoritePresenter and writes it into the fragment's presenter field. Its
 * b() obtains a presenter by calling the fragment's providePresenter().
 */
package com.redmadrobot.app.presentation.favorite.fragment;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.di.FavoritePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the presenter binding for FavoriteVezetFragment; the list always holds exactly this one
 * binder.
 */
public class ThirdPresenterBinderFactory extends j<FavoriteVezetFragment> {

    @Override
    public List<a_2<FavoriteVezetFragment>> a() {
        List<a_2<FavoriteVezetFragment>> list = new ArrayList<>(1);
        list.add(new ThirdPresenterBinder());

        return list;
    }

    public class ThirdPresenterBinder extends a_2<FavoriteVezetFragment> {
        public ThirdPresenterBinder() {
            super("presenter", null, FavoritePresenter.class);
        }

        @Override
        public void a(FavoriteVezetFragment target, g_2 presenter) {
            // The cast throws ClassCastException when the given g_2 is not a FavoritePresenter.
            target.presenter = (FavoritePresenter)presenter;
        }

        @Override
        public g_2<?> b(FavoriteVezetFragment target) {
            return target.providePresenter();
        }
    }
}
