/*
 * Subclass of m whose a() returns a new ListPresenter on every call, typed as an a_2 of some i.
 */
package com.redmadrobot.app.presentation.di;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.checkout.ListPresenter;

public class ThirdScreenModule extends m {

    @Override
    public a_2<? extends i> a() {
        return new ListPresenter();
    }
}
