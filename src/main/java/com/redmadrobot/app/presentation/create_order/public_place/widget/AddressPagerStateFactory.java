/*
 * Returns a new PublicPlaceViewDispatcher from each call to a(), so every caller gets its own
 * dispatcher instance.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;

public class AddressPagerStateFactory extends m {

    @Override
    public a_2<? extends i> a() {
        return new PublicPlaceViewDispatcher();
    }
}
