/*
 * Supplies the single binder that links a FullInfoPointPresenter to the fragment's presenter
 * field: a() returns a one-element list holding a PresenterBinder. Through its a and b overrides,
 * the binder can store a given presenter into the fragment and obtain one from the fragment's
 * createPresenter().
 */
package com.redmadrobot.app.presentation.fullinfopoint.fragment;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.fullinfopoint.presenter.FullInfoPointPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Связывает презентер с полем {@link FullInfoPointFragment}.
 */
public class PresenterBindingProvider extends j<FullInfoPointFragment> {

    @Override
    public List<a_2<FullInfoPointFragment>> a() {
        // Capacity 1 matches the single binder added.
        List<a_2<FullInfoPointFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinder());
        return binders;
    }

    public class PresenterBinder extends a_2 {

        public PresenterBinder() {
            super("presenter", null, FullInfoPointPresenter.class);
        }

        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((FullInfoPointFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((FullInfoPointFragment) target);
        }

        public void setPresenter(FullInfoPointFragment target, g_2 presenter) {
            target.presenter = (FullInfoPointPresenter) presenter;
        }

        /**
         * Returns whatever target.createPresenter() yields rather than reading target.presenter.
         */
        public g_2<?> getPresenter(FullInfoPointFragment target) {
            return target.createPresenter();
        }
    }
}
