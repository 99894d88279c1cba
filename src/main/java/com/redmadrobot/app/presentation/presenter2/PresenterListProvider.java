/*
 * Lists the single presenter binding for UpdateAppFragment. The binding is registered with the
 * name "presenter", a null second argument and UpdatePresenter.class. Through b() it creates a new
 * UpdatePresenter, and through a() it stores a given presenter into the fragment's presenter
 * field. Both overrides cast the Object target to UpdateAppFragment.
 */
package com.redmadrobot.app.presentation.presenter2;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.binding.UpdatePresenter;

import java.util.ArrayList;
import java.util.List;

public class PresenterListProvider extends j<UpdateAppFragment> {

    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            super("presenter", null, UpdatePresenter.class);
        }

        public void setPresenter(UpdateAppFragment target, g_2 presenter) {
            // The cast throws ClassCastException if the presenter passed in is not an
            // UpdatePresenter.
            target.presenter = (UpdatePresenter) presenter;
        }

        public g_2<?> createPresenter(UpdateAppFragment target) {
            return new UpdatePresenter();
        }

        @Override
        public void a(java.lang.Object target, g_2 arg) {
            setPresenter(((UpdateAppFragment) target), arg
            );
        }

        @Override
        public g_2 b(java.lang.Object target) {
            return createPresenter(((UpdateAppFragment) target)
            );
        }

    }

    @Override
    public List<a_2<UpdateAppFragment>> a() {
        // A new list with capacity one is built on every call, so changes made to a returned list
        // do not carry over to later calls.
        List<a_2<UpdateAppFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }

}
