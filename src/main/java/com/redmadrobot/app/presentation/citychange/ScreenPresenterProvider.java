/*
 * Describes the single presenter field of CityChangeDialog to the j base class: a() returns a
 * one-element list with a new ScreenPresenterField. That field object asks the dialog's
 * providePresenter for a presenter. It assigns a supplied one after casting it to
 * CityChangePresenter.
 */
package com.redmadrobot.app.presentation.citychange;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.city2.CityChangePresenter;

import java.util.ArrayList;
import java.util.List;

public class ScreenPresenterProvider extends j<CityChangeDialog> {
    @Override
    public List<a_2<CityChangeDialog>> a() {
        List<a_2<CityChangeDialog>> fields = new ArrayList<>(1);
        fields.add(new ScreenPresenterProvider.ScreenPresenterField());
        return fields;
    }

    public class ScreenPresenterField extends a_2 {
        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((CityChangeDialog) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((CityChangeDialog) target);
        }

        public ScreenPresenterField() {
            // Passes the field name "presenter" and the CityChangePresenter class to the base
            // constructor.
            super("presenter", null, CityChangePresenter.class);
        }

        public void setPresenter(CityChangeDialog target, g_2 presenter) {
            // The cast throws ClassCastException when the presenter is not a CityChangePresenter.
            target.presenter = (CityChangePresenter)presenter;
        }

        public g_2<?> getPresenter(CityChangeDialog target) {
            return target.providePresenter();
        }
    }
}
