/*
 * Subclass of m whose a() returns a fresh CreateOrderViewState2 on every call, typed as an a_2 of
 * some i subtype.
 */
package com.redmadrobot.app.presentation.create_order.di;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.create_order.view.CreateOrderViewState2;

public class PaymentModule extends m {

    @Override
    public a_2<? extends i> a() {
        return new CreateOrderViewState2();
    }
}
