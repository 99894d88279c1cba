/*
 * Supplies a new SupportViewState, typed as a_2<? extends i>, from each call to the overridden
 * a().
 */
package com.redmadrobot.app.presentation.help2;

import com.app.registry.i;
import com.app.registry.m;
import com.a.a.b.a_2;
import com.redmadrobot.app.presentation.feedback.SupportViewState;

public class PresenterBinderFactory extends m {

    @Override
    public a_2<? extends i> a() {
        return new SupportViewState();
    }
}
