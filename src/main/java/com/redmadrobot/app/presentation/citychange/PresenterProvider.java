/*
 * Describes the single presenter field of CityChangeErrorDialog to the j base class: a() builds a
 * one-element list holding a new PresenterField. That field object gets a presenter from the
 * dialog's providePresenter. It stores a supplied one by casting it to CityChangeErrorPresenter.
 */
package com.redmadrobot.app.presentation.citychange;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.city2.CityChangeErrorPresenter;

import java.util.ArrayList;
import java.util.List;

public class PresenterProvider extends j<CityChangeErrorDialog> {
    @Override
    public List<a_2<CityChangeErrorDialog>> a() {
        List<a_2<CityChangeErrorDialog>> fields = new ArrayList<>(1);
        fields.add(new PresenterProvider.PresenterField());
        return fields;
    }

    public class PresenterField extends a_2 {
        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((CityChangeErrorDialog) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((CityChangeErrorDialog) target);
        }

        public PresenterField() {
            // Passes the field name "presenter" and the CityChangeErrorPresenter class to the base
            // constructor.
            super("presenter", null, CityChangeErrorPresenter.class);
        }

        public void setPresenter(CityChangeErrorDialog target, g_2 presenter) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = (CityChangeErrorPresenter)presenter;
        }

        public g_2<?> getPresenter(CityChangeErrorDialog target) {
            return target.providePresenter();
        }
    }
}
