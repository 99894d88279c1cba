/*
 * Shows the About screen inside a drawer layout. onCreate injects the presenter provider before
 * the base class runs. onViewCreated then adds the navigation drawer as a child fragment, sets up
 * the toolbar and fills in the version text. Taps on the terms container and back presses go to
 * presenter, and back first closes an open drawer.
 */
package com.redmadrobot.app.presentation.about

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.flow.FlowPresenter
import com.redmadrobot.app.presentation.screen.view.ScreenView
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.setupNavDrawerToolbar
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class AboutFragment : BaseFragment(), ScreenView {

    /**
     * Filled by the city component in onCreate; getPresenterFromProvider reads from it.
     */
    @Inject
    lateinit var presenterProvider: Provider<FlowPresenter>
    /**
     * lateinit: reading it before a value is assigned throws UninitializedPropertyAccessException,
     * and both the back handling and the terms click read it.
     */
    lateinit var presenter: FlowPresenter

    companion object {

        fun newInstance(): AboutFragment {
            val aboutFragment = AboutFragment()
            // Arguments are set to an empty Bundle; the screen needs no input.
            val extras = Bundle()
            aboutFragment.arguments = extras
            return aboutFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so presenterProvider is set by the time the
        // base onCreate runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.get().injectAboutFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onBackPressedInternal later looks up R.id.drawer_layout in this inflated view.
        return inflater.inflateIntoDrawerLayout(container, R.layout.fragment_about)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navDrawer = NavigationDrawerFragment.create()
        childFragmentManager.beginTransaction().replace(R.id.nav_fragment, navDrawer).commit()
        // commit() is asynchronous; running pending transactions here attaches navDrawer before
        // setupNavDrawerToolbar receives it.
        childFragmentManager.executePendingTransactions()

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)

        setupNavDrawerToolbar(navDrawer, toolbar, R.string.about_title)
        bindVersionAndTerms()
    }

    /**
     * Always returns true, so back is never passed on; the START drawer is checked first,
     * otherwise presenter.onCloseClicked() runs.
     */
    override fun onBackPressedInternal(): Boolean {
        val drawerLayout = requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
        return if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)

            true
        } else {
            presenter.onCloseClicked()

            true
        }
    }

    /**
     * Whether repeated calls share one presenter depends on the scope of the injected provider.
     */
    fun getPresenterFromProvider(): FlowPresenter {
        return presenterProvider.get()
    }

    private fun bindVersionAndTerms() {
        val versionTextView = requireView().findViewById<TextView>(R.id.about_version)
        // The version shown is the fixed string "1.42.0", formatted into R.string.about_version.
        versionTextView.text = getString(R.string.about_version, "1.42.0")

        val termsContainer = requireView().findViewById<LinearLayout>(R.id.termsOfUseContainer)
        // A tap anywhere in the container, not just on its text, reaches
        // presenter.onAboutClicked().
        termsContainer.setOnClickListener { presenter.onAboutClicked() }
    }

    /**
     * Adds nothing beyond the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
