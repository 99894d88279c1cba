/*
 * Shows an about screen whose close button and back press both call the presenter's
 * getCompositeDisposable. Dagger fills presenterProvider in onCreate before super.onCreate, and
 * ScreenBravoInjector's binder assigns presenter from getPresenterFromProvider.
 */
package com.redmadrobot.app.presentation.help.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.feedback.EmptyView
import com.redmadrobot.app.presentation.help2.HelpContactsPresenter
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

/**
 * Shown once a support ticket is sent; closing it, or back, returns to the help start page.
 */
class SupportAboutFragment : BaseFragment(), EmptyView {

    @Inject
    lateinit var presenterProvider: Provider<HelpContactsPresenter>
    /**
     * Set by ScreenBravoInjector, not by Dagger. The close listener and onBackPressedInternal both
     * read it, so it must be set before either runs.
     */
    lateinit var presenter: HelpContactsPresenter

    fun getPresenterFromProvider(): HelpContactsPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_support_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.close).setOnClickListener { presenter.getCompositeDisposable() }
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.getCompositeDisposable()
        // Back is always reported as handled here, after the presenter call.
        return true
    }

    companion object {
        /**
         * Unlike HelpAppProblemFragment.newInstance, this sets no arguments Bundle.
         */
        fun newInstance() = SupportAboutFragment()
    }
}
