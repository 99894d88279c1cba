/*
 * Lists a single presenter binding for TariffDialogFragment, registered under the name "presenter"
 * with TariffPresenter.class. The binding gets a presenter from target.createPresenter() and
 * writes a supplied one into target.presenter.
 */
package com.redmadrobot.app.presentation.tariff.dialog;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.presenters.TariffPresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterProvider extends j<TariffDialogFragment> {

    @Override
    public List<a_2<TariffDialogFragment>> a() {
        // Each call builds a new list holding a new binding.
        List<a_2<TariffDialogFragment>> result = new ArrayList<>(1);
        result.add(new SettingsPresenterBinding());
        return result;
    }

    public class SettingsPresenterBinding extends a_2<TariffDialogFragment> {
        public SettingsPresenterBinding() {
            super("presenter", null, TariffPresenter.class);
        }

        @Override
        public void a(TariffDialogFragment target, g_2 presenter) {
            // The cast throws ClassCastException if presenter is not a TariffPresenter.
            target.presenter = (TariffPresenter) presenter;
        }

        @Override
        public g_2<?> b(TariffDialogFragment target) {
            return target.createPresenter();
        }
    }

}
