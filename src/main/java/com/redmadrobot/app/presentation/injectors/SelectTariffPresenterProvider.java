/*
 * Lists a single presenter binding for TermsOfUseFragment, registered under the name "presenter"
 * with ExitPresenter.class. The binding gets a presenter from target.obtainPresenter() and writes
 * a supplied one into target.presenter.
 */
package com.redmadrobot.app.presentation.injectors;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.factories.ExitPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectTariffPresenterProvider extends j<TermsOfUseFragment> {

    @Override
    public List<a_2<TermsOfUseFragment>> a() {
        // Each call builds a new list holding a new binding.
        List<a_2<TermsOfUseFragment>> result = new ArrayList<>(1);
        result.add(new SelectTariffPresenterBinding());
        return result;
    }

    public class SelectTariffPresenterBinding extends a_2<TermsOfUseFragment> {
        public SelectTariffPresenterBinding() {
            super("presenter", null, ExitPresenter.class);
        }

        @Override
        public void a(TermsOfUseFragment target, g_2 presenter) {
            // The cast throws ClassCastException if presenter is not an ExitPresenter.
            target.presenter = (ExitPresenter) presenter;
        }

        @Override
        public g_2<?> b(TermsOfUseFragment target) {
            return target.obtainPresenter();
        }
    }

}
