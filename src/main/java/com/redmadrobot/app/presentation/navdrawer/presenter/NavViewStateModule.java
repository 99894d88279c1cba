/*
 * Each call to a() returns a newly constructed NavDrawerViewState; no instance is cached or shared
 * between calls.
 */
package com.redmadrobot.app.presentation.navdrawer.presenter;

import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.navdrawer.view.NavDrawerViewState;

public class NavViewStateModule extends m {
    @Override
    public com.a.a.b.a_2<? extends i> a() {
        return new NavDrawerViewState();
    }
}
