package com.redmadrobot.app.presentation.onboarding.view

import com.app.registry.i

interface OnboardingView : i
