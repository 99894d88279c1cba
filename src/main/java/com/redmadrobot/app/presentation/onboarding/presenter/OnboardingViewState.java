/*
 * Implements OnboardingView over a_2 of OnboardingView and adds no members.
 */
package com.redmadrobot.app.presentation.onboarding.presenter;

import com.a.a.b.a_2;
import com.redmadrobot.app.presentation.onboarding.view.OnboardingView;

public class OnboardingViewState extends a_2<OnboardingView> implements OnboardingView {
}
