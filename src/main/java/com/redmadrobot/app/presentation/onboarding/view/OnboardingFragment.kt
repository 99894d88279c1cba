/*
 * Onboarding fragment that adds only a presenter field, which OnboardingPresenterBinder assigns,
 * and a back-press handler that returns false.
 */
package com.redmadrobot.app.presentation.onboarding.view

import com.arellomobile.mvp.presenter.InjectPresenter
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.onboarding.presenter.OnboardingPresenter

class OnboardingFragment : BaseFragment(), OnboardingView {

    @InjectPresenter
    lateinit var presenter: OnboardingPresenter

    override fun onBackPressedInternal(): Boolean = false
}
