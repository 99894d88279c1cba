/*
 * Supplies one binding that reads and writes the presenter of a HistoryFragment through the a_2
 * and g_2 types. a returns a new one-element list holding a new PresenterBinding. The binding's a
 * casts the target and stores the presenter into the fragment's presenter field, and its b gets
 * one from the fragment's providePresenter.
 */
package com.redmadrobot.app.presentation.history2;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.history.presenter.HistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenterProvider extends j<HistoryFragment> {

    public class PresenterBinding extends a_2 {

        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((HistoryFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((HistoryFragment) target);
        }

        public PresenterBinding() {
            // Passes the name "presenter", null and HistoryPresenter.class to the a_2 constructor.
            super("presenter", null, HistoryPresenter.class);
        }

        public void setPresenter(HistoryFragment target, g_2 presenter) {
            // The cast throws ClassCastException when the presenter is not a HistoryPresenter.
            target.presenter = (HistoryPresenter) presenter;
        }

        public g_2<?> getPresenter(HistoryFragment target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<a_2<HistoryFragment>> a() {
        // The capacity of 1 matches the single binding added.
        List<a_2<HistoryFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());
        return result;
    }
}
