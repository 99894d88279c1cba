/*
 * Supplies RouteToListFragment's one field binding, returned by a() in a single-element list. The
 * PresenterFieldBinding's a(Object, g_2) casts its arguments and writes an EditToMapPresenter into
 * the fragment's presenter field. Its b(Object) returns what the fragment's startPinAnimation()
 * produces.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.EditToMapPresenter;

import java.util.ArrayList;
import java.util.List;

public class RouteToListPresenterBinder extends j<RouteToListFragment> {

    @Override
    public List<a_2<RouteToListFragment>> a() {
        // Sized 1 because exactly one binding is added.
        List<a_2<RouteToListFragment>> list = new ArrayList<a_2<RouteToListFragment>>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((RouteToListFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((RouteToListFragment) target);
        }

        public PresenterFieldBinding() {
            super("presenter", null, EditToMapPresenter.class);
        }

        public void setPresenter(RouteToListFragment target, g_2 presenter) {
            // A g_2 that is not an EditToMapPresenter makes this cast throw ClassCastException.
            target.presenter = (EditToMapPresenter) presenter;
        }

        public g_2<?> getPresenter(RouteToListFragment target) {
            return target.startPinAnimation();
        }
    }
}
