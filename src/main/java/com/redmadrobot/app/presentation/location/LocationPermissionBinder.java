/*
 * Supplies the presenter bindings for SplashFragment: a() returns a one-element list holding a
 * StartPresenterBinding. That binding obtains a presenter through SplashFragment.createPresenter()
 * and writes a given g_2 into the fragment's startPresenter field after casting it to
 * StartPresenter.
 */
package com.redmadrobot.app.presentation.location;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.order.StartPresenter;

import java.util.ArrayList;
import java.util.List;

public class LocationPermissionBinder extends j<SplashFragment> {

    public class StartPresenterBinding extends com.a.a.a.a_2 {
        @Override
        public void a(Object o, g_2 freudPoll) {
            bindPresenter((SplashFragment) o, freudPoll);
        }

        @Override
        public g_2 b(Object o) {
            return getPresenter((SplashFragment) o);
        }

        public StartPresenterBinding() {
            super("startPresenter", null, StartPresenter.class);
        }

        public void bindPresenter(SplashFragment splashFragment, g_2 freudPoll) {
            // The cast throws ClassCastException if the g_2 handed in is not a StartPresenter.
            splashFragment.startPresenter = (StartPresenter) freudPoll;

        }

        public g_2<?> getPresenter(SplashFragment splashFragment) {
            return splashFragment.createPresenter();

        }
    }

    @Override
    public List<com.a.a.a.a_2<SplashFragment>> a() {
        List<com.a.a.a.a_2<SplashFragment>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new StartPresenterBinding());
        return presenterBinders;
    }
}
