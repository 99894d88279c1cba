/*
 * Terms screen whose presenter is an ExitPresenter, injected through the screen component holder
 * before super.onCreate. Because it returns that presenter from onConfirmGeoposition, the
 * ExitPresenter takes the place of the NavigationPresenter the base class expects, and every back
 * action goes to it. newInstance creates the fragment with an empty arguments Bundle.
 */
package com.redmadrobot.app.presentation.injectors

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.factories.ExitPresenter
import com.redmadrobot.app.presentation.factories.NavigationPresenter
import com.redmadrobot.app.presentation.auth.ExitView
import javax.inject.Inject
import javax.inject.Provider

class TermsOfUseFragment : TermsOfUseBaseFragment(), ExitView {

    @Inject
    lateinit var presenterProvider: Provider<ExitPresenter>

    lateinit var presenter: ExitPresenter

    override fun onConfirmGeoposition(): NavigationPresenter {
        // presenter must be assigned; otherwise this throws on the first back action.
        return presenter
    }

    fun obtainPresenter(): ExitPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().screenComponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        fun newInstance(): TermsOfUseFragment {
            val fragment = TermsOfUseFragment()
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }
}
