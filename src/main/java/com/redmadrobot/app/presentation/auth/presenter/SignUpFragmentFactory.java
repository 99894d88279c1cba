/*
 * Supplies a fresh AuthPhoneViewState each time a() is called; no instance is cached or reused.
 */
package com.redmadrobot.app.presentation.auth.presenter;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.auth.view.AuthPhoneViewState;

public class SignUpFragmentFactory extends m {

    @Override
    public a_2<? extends i> a() {
        return new AuthPhoneViewState();
    }
}
