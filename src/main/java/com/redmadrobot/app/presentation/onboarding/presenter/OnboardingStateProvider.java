/*
 * Each call to a builds and returns a new OnboardingViewState.
 */
package com.redmadrobot.app.presentation.onboarding.presenter;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;

public class OnboardingStateProvider extends m {

    @Override
    public a_2<? extends i> a() {
        return new OnboardingViewState();
    }
}
