/*
 * Supplies FavoriteAddressFragment's single field binding through a(), which returns a one-element
 * list. The PresenterFieldBinding's a(Object, g_2) casts its arguments and writes a
 * FavoriteAddressPresenter into the fragment's presenter field. Its b(Object) returns what the
 * fragment's startPinAnimation() produces.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.FavoriteAddressPresenter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAddressPresenterBinder extends j<FavoriteAddressFragment> {

    @Override
    public List<a_2<FavoriteAddressFragment>> a() {
        List<a_2<FavoriteAddressFragment>> list = new ArrayList<a_2<FavoriteAddressFragment>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            // Passing a target of another type throws ClassCastException in this cast.
            setPresenter((FavoriteAddressFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((FavoriteAddressFragment) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, FavoriteAddressPresenter.class);
        }

        public void setPresenter(FavoriteAddressFragment target, g_2 presenter) {
            // A g_2 that is not a FavoriteAddressPresenter throws ClassCastException here.
            target.presenter = (FavoriteAddressPresenter) presenter;
        }

        public g_2<?> getPresenter(FavoriteAddressFragment target) {
            return target.startPinAnimation();
        }
    }
}
