/*
 * Terms screen that reuses the base fragment's web page and back handling, and answers the base's
 * onConfirmGeoposition with its NavigationPresenter field. Injection runs through the city
 * component before super.onCreate, so presenterProvider is filled before the base lifecycle
 * continues. newInstance attaches an empty arguments Bundle.
 */
package com.redmadrobot.app.presentation.injectors

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.factories.NavigationPresenter
import com.redmadrobot.app.presentation.auth.ExitView
import javax.inject.Inject
import javax.inject.Provider

class OfferFragment : TermsOfUseBaseFragment(), ExitView {

    @Inject
    lateinit var presenterProvider: Provider<NavigationPresenter>

    lateinit var presenter: NavigationPresenter

    fun obtainPresenter(): NavigationPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get().injectOfferFragment(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The presenter field must be assigned before the back icon or the back action is used,
     * because reading an unset lateinit throws.
     */
    override fun onConfirmGeoposition(): NavigationPresenter {
        return presenter
    }

    companion object {

        fun newInstance(): OfferFragment {
            val fragment = OfferFragment()
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }
}
