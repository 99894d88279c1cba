/*
 * Describes the single presenter field of CitySetupFragment to the j base class: a() returns a
 * one-element list holding a new MapPresenterField. That field object obtains a presenter by
 * calling the fragment's createPresenter. It writes a supplied presenter back by casting it to
 * CitySetupPresenter.
 */
package com.redmadrobot.app.presentation.citychange;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.city2.CitySetupPresenter;

import java.util.ArrayList;
import java.util.List;

public class MapPresenterProvider extends j<CitySetupFragment> {
    @Override
    public List<a_2<CitySetupFragment>> a() {
        List<a_2<CitySetupFragment>> fields = new ArrayList<>(1);
        fields.add(new MapPresenterProvider.MapPresenterField());
        return fields;
    }

    public class MapPresenterField extends a_2 {
        @Override
        public void a(Object target, g_2 presenter) {
            setPresenter((CitySetupFragment) target, presenter);
        }

        @Override
        public g_2 b(Object target) {
            return getPresenter((CitySetupFragment) target);
        }

        public MapPresenterField() {
            // Passes the field name "presenter" and the CitySetupPresenter class to the base
            // constructor.
            super("presenter", null, CitySetupPresenter.class);
        }

        public void setPresenter(CitySetupFragment target, g_2 presenter) {
            // This cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = (CitySetupPresenter)presenter;
        }

        public g_2<?> getPresenter(CitySetupFragment target) {
            return target.createPresenter();
        }
    }
}
