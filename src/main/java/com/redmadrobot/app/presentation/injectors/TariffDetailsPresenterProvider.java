/*
 * Lists a single presenter binding for OfferFragment, registered under the name "presenter" with
 * NavigationPresenter.class. The binding gets a presenter from target.obtainPresenter() and writes
 * a supplied one into target.presenter.
 */
package com.redmadrobot.app.presentation.injectors;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.factories.NavigationPresenter;

import java.util.ArrayList;
import java.util.List;

public class TariffDetailsPresenterProvider extends j<OfferFragment> {

    @Override
    public List<a_2<OfferFragment>> a() {
        // Each call builds a new list holding a new binding.
        List<a_2<OfferFragment>> result = new ArrayList<>(1);
        result.add(new TariffDetailsPresenterBinding());
        return result;
    }

    public class TariffDetailsPresenterBinding
            extends a_2<OfferFragment> {
        public TariffDetailsPresenterBinding() {
            super("presenter", null, NavigationPresenter.class);
        }

        @Override
        public void a(OfferFragment target, g_2 presenter) {
            // The cast throws ClassCastException if presenter is not a NavigationPresenter.
            target.presenter = (NavigationPresenter) presenter;
        }

        @Override
        public g_2<?> b(OfferFragment target) {
            return target.obtainPresenter();
        }
    }

}
