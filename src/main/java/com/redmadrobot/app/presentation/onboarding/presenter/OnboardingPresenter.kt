/*
 * Presenter for OnboardingView that adds no members of its own.
 */
package com.redmadrobot.app.presentation.onboarding.presenter

import com.app.registry.g_2
import com.redmadrobot.app.presentation.onboarding.view.OnboardingView

class OnboardingPresenter : g_2<OnboardingView>()
