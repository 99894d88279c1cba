/*
 * Lists a single presenter binding for TariffBottomSheetDialog, registered under the name
 * "presenter" with TariffPresenter.class. The binding gets a presenter from
 * target.createPresenter() and writes a supplied one into target.presenter.
 */
package com.redmadrobot.app.presentation.tariff.dialog;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.presenters.TariffPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterProvider extends j<TariffBottomSheetDialog> {

    @Override
    public List<a_2<TariffBottomSheetDialog>> a() {
        // Each call builds a new list holding a new binding.
        List<a_2<TariffBottomSheetDialog>> result = new ArrayList<>(1);
        result.add(new ProfilePresenterBinding());
        return result;
    }

    public class ProfilePresenterBinding extends a_2<TariffBottomSheetDialog> {
        public ProfilePresenterBinding() {
            super("presenter", null, TariffPresenter.class);
        }

        @Override
        public void a(TariffBottomSheetDialog target, g_2 presenter) {
            // The cast throws ClassCastException if presenter is not a TariffPresenter.
            target.presenter = (TariffPresenter) presenter;
        }

        @Override
        public g_2<?> b(TariffBottomSheetDialog target) {
            return target.createPresenter();
        }
    }

}
