/*
 * Supplies one field binding for OnboardingFragment. Unlike the binders that ask their fragment
 * for its presenter, b here builds a new OnboardingPresenter on each call. Its a method casts the
 * target to OnboardingFragment and the presenter to OnboardingPresenter, then stores it in the
 * fragment's presenter field.
 */
package com.redmadrobot.app.presentation.onboarding.view;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.onboarding.presenter.OnboardingPresenter;
import java.util.ArrayList;
import java.util.List;

public class OnboardingPresenterBinder extends j<OnboardingFragment> {

    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            super("presenter", null, OnboardingPresenter.class);
        }

        @Override
        public void a(Object target, g_2 presenter) {
            ((OnboardingFragment) target).presenter = (OnboardingPresenter) presenter;
        }

        @Override
        public g_2 b(Object target) {
            return new OnboardingPresenter();
        }
    }

    @Override
    public List<a_2<OnboardingFragment>> a() {
        List<a_2<OnboardingFragment>> binders = new ArrayList<>(1);
        binders.add(new PresenterBinding());
        return binders;
    }
}
