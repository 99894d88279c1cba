/*
 * Supplies a new SplashViewState from every call to a().
 */
package com.redmadrobot.app.presentation.order;

import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.splash.SplashViewState;

public class OrderPresenterProvider extends m {

    @Override
    public com.a.a.b.a_2<? extends i> a() {
        return new SplashViewState();
    }
}
