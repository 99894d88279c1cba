/*
 * Returns a new OrderStatusViewDispatcher2 from each call to a(), so no instance is shared between
 * callers.
 */
package com.redmadrobot.app.presentation.order_status.actions;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.order_status.view.OrderStatusViewDispatcher2;

public class FindCarScreenFactory extends m {

    @Override
    public a_2<? extends i> a() {
        return new OrderStatusViewDispatcher2();
    }
}
