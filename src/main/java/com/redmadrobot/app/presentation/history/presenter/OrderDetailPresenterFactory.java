/*
 * Overrides a from m to return a new ReviewViewStateBroadcaster on each call, typed as
 * com.a.a.b.a_2 of some subtype of i.
 */
package com.redmadrobot.app.presentation.history.presenter;

import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.order.dialog.ReviewViewStateBroadcaster;

public class OrderDetailPresenterFactory extends m {

    @Override
    public com.a.a.b.a_2<? extends i> a() {
        return new ReviewViewStateBroadcaster();
    }
}
