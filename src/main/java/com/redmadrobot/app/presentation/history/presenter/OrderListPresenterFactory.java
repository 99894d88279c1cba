/*
 * Overrides a from m to return a new ViewStateBroadcaster from the order dialog package on each
 * call.
 */
package com.redmadrobot.app.presentation.history.presenter;

import com.app.registry.i;
import com.app.registry.m;

public class OrderListPresenterFactory extends m {

    @Override
    public com.a.a.b.a_2<? extends i> a() {
        return new com.redmadrobot.app.presentation.order.dialog.ViewStateBroadcaster();
    }

}
