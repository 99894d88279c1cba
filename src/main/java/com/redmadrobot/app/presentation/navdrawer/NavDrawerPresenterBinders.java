/*
 * Supplies the one binder for NavigationDrawerFragment. a() returns a list holding a single
 * NavDrawerPresenterBinder. That binder's a(target, presenter) casts the object to MainPresenter
 * and stores it in the fragment's navDrawerPresenter field. Its b(target) returns whatever the
 * fragment's providePresenter() gives.
 */
package com.redmadrobot.app.presentation.navdrawer;

import com.app.registry.g_2;
import com.app.registry.j;

import java.util.ArrayList;
import java.util.List;

// Binds the "navDrawerPresenter" field of the fragment to its presenter.
public class NavDrawerPresenterBinders extends j<NavigationDrawerFragment> {

    @Override
    public List<com.a.a.a.a_2<NavigationDrawerFragment>> a() {
        // The list is sized for exactly one entry because this fragment has only the one binder
        // added below.
        List<com.a.a.a.a_2<NavigationDrawerFragment>> binders = new ArrayList<>(1);
        binders.add(new NavDrawerPresenterBinder());

        return binders;
    }

    public class NavDrawerPresenterBinder extends com.a.a.a.a_2<NavigationDrawerFragment> {

        public NavDrawerPresenterBinder() {
            super("navDrawerPresenter", null,
                    com.redmadrobot.app.presentation.navdrawer.presenter.MainPresenter.class);
        }

        @Override
        public void a(NavigationDrawerFragment target,
                      g_2 presenter) {
            // The cast throws ClassCastException if the object passed in is not a MainPresenter.
            target.navDrawerPresenter = (com.redmadrobot.app.presentation.navdrawer.presenter.MainPresenter) presenter;
        }

        @Override
        public g_2<?> b(NavigationDrawerFragment target) {
            return target.providePresenter();
        }
    }
}
