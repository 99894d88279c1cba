/*
 * Lists the one presenter field of AddressPager: a() returns a list holding a single
 * PresenterField. That field casts its Object target to AddressPager, then either stores a given
 * presenter, cast to AddressPagerPresenter, in the pager's presenter field or returns what the
 * pager's providePresenter() builds.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import java.util.ArrayList;
import java.util.List;

public class AddressPagerBinder extends j<AddressPager> {

    public class PresenterField extends a_2 {

        public PresenterField() {
            super("presenter", null, AddressPagerPresenter.class);
        }

        @Override
        public void a(Object target, g_2 presenter) {
            bind((AddressPager) target, presenter);
        }

        @Override
        public g_2<?> b(Object target) {
            return providePresenter((AddressPager) target);
        }

        public void bind(AddressPager addressPager, g_2 presenter) {
            // The cast throws ClassCastException if the value passed in is not an
            // AddressPagerPresenter.
            addressPager.presenter = (AddressPagerPresenter) presenter;
        }

        public g_2<?> providePresenter(AddressPager addressPager) {
            return addressPager.providePresenter();
        }
    }

    @Override
    public List<a_2<AddressPager>> a() {
        List<a_2<AddressPager>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterField());
        return presenterFields;
    }
}
