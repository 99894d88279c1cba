/*
 * Gives BindCardFragment a one-entry binding list, built anew on each a() call. Its
 * PresenterBinder gets a presenter object from the fragment's providePresenter() in b(), and in
 * a() stores it into the fragment's presenter field, cast to FastenBankCardPresenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.FastenBankCardPresenter;
import java.util.ArrayList;
import java.util.List;

public class AddressBinder extends j<BindCardFragment> {

    @Override
    public List<a_2<BindCardFragment>> a() {
        List<a_2<BindCardFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinder());
        return bindings;
    }

    public class PresenterBinder extends a_2<BindCardFragment> {

        public PresenterBinder() {
            super("presenter", null, FastenBankCardPresenter.class);
        }

        @Override
        public void a(BindCardFragment target, g_2 presenter) {
            // Any object that is not a FastenBankCardPresenter fails here with ClassCastException.
            target.presenter = (FastenBankCardPresenter) presenter;
        }

        @Override
        public g_2<?> b(BindCardFragment requester) {
            return requester.providePresenter();
        }
    }
}
