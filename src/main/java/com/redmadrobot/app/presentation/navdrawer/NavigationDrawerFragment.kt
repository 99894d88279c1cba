/*
 * Hosts the navigation drawer's content: it inflates the drawer layout, routes menu, header, about
 * and logout clicks to MainPresenter calls, and implements MainView so the presenter can push
 * header text, progress, dialogs and the news badge back into the view. Moxy builds the presenter
 * through providePresenter, which relies on presenterProvider having been injected in onCreate.
 * The host passes in the DrawerLayout through attachDrawerLayout; the drawer is closed after each
 * menu selection, and opening it calls clearSession. Highlighting of the current section is worked
 * out again from the parent fragment's type when the view is created and on every resume.
 */
package com.redmadrobot.app.presentation.navdrawer

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.navigation.NavigationView
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.about.AboutFragment
import com.redmadrobot.app.presentation.bankcard.BankCardFragment2
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.citychange.CityChangeDialog
import com.redmadrobot.app.presentation.create_order.explorer.CreateOrderFragment
import com.redmadrobot.app.presentation.favorite.fragment.FavoriteVezetFragment
import com.redmadrobot.app.presentation.help.HelpFragment
import com.redmadrobot.app.presentation.history2.HistoryFragment
import com.redmadrobot.app.presentation.navdrawer.presenter.MainPresenter
import com.redmadrobot.app.presentation.navdrawer.view.LogoutBottomDialogFragment
import com.redmadrobot.app.presentation.navdrawer.view.LogoutDialogListener
import com.redmadrobot.app.presentation.navdrawer.view.MainView
import com.redmadrobot.app.presentation.news.NewsFragment
import com.redmadrobot.app.presentation.order_status.subscribe.OrderStatusFragment
import com.redmadrobot.app.util.callPhone
import com.redmadrobot.app.util.formatByMask
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.resources.ResourceIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class NavigationDrawerFragment : BaseFragment(), NavigationView.OnNavigationItemSelectedListener, LogoutDialogListener,
        MainView {

    companion object {

        /**
         * Attaches an empty arguments Bundle, so arguments is non-null for code that reads it
         * later.
         */
        fun create() = NavigationDrawerFragment().apply {
            arguments = Bundle()
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<MainPresenter>

    @InjectPresenter
    lateinit var navDrawerPresenter: MainPresenter

    /**
     * Set only by attachDrawerLayout and null until then; every use goes through a safe call, so
     * those steps do nothing if no drawer was attached.
     */
    private var drawerLayout: DrawerLayout? = null

    /**
     * Holds the logout sheet created by the latest showMenu call; each call replaces it with a new
     * instance.
     */
    private var dialog: ActionBottomSheet? = null

    /**
     * Moxy calls this to create the presenter; presenterProvider must already be injected by then.
     */
    @ProvidePresenter
    fun providePresenter(): MainPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is set before the presenter
        // can be requested.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsSubcomponentHolder.get().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.navigation_drawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired before the highlight pass; both look up views through view!!, which
        // is non-null inside onViewCreated.
        setupListeners()

        updateSelectedItem()

        // The listener is only added if attachDrawerLayout ran before the view was created; a
        // later attachment gets no listener.
        drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                // Runs on every opening of the drawer, not only the first.
                navDrawerPresenter.clearSession()
            }
        })
    }

    override fun showUserName(phone: String) {
        // Formats the passed value with the phone_input_mask string before putting it in the
        // header phone field.
        view!!.findViewById<TextView>(ResourceIds.ViewIds.nav_menu_phone_number).text =
                phone?.formatByMask(getString(R.string.phone_input_mask))
    }

    override fun showPhone(cityName: String) {
        // Index 0 is the first header view added to the NavigationView.
        val headerView = view!!.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view).getHeaderView(0)
        val headerText = headerView.findViewById<TextView>(ResourceIds.ViewIds.nav_menu_header_text)
        headerText.text = cityName
    }

    override fun onConfirmGeoposition() {
        CityChangeDialog.newInstance().show(childFragmentManager, "CityChangeFragment")
    }

    override fun showMenu() {
        // A new dialog instance is built on every call and shown through the child fragment
        // manager.
        dialog = LogoutBottomDialogFragment()
        dialog?.showIn(childFragmentManager)
    }

    override fun onLogoutConfirmed() {
        // The dialog's confirmation callback is forwarded to the presenter as onNoticeDismissed.
        navDrawerPresenter.onNoticeDismissed()
    }

    override fun showProgress() {
        showLoadingDialog()
    }

    override fun hideProgress() {
        hideLoadingDialog()
    }

    override fun showContent() {
        // Hides only the nav_help entry; other items keep their visibility.
        view!!.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view).menu
                .findItem(R.id.nav_help)
                .isVisible = false
    }

    fun attachDrawerLayout(drawerLayout: DrawerLayout?) {
        this.drawerLayout = drawerLayout
    }

    override fun onResume() {
        super.onResume()
        updateSelectedItem()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // While the presenter reports the city as blocked, any item calls loadUserData whatever
        // its id. Otherwise the id selects the presenter call, and an id with no branch calls
        // nothing.
        when {
            navDrawerPresenter.isCityBlocked() -> navDrawerPresenter.loadUserData()
            else -> when (item.itemId) {
                R.id.nav_order -> navDrawerPresenter.loadUserData()

                R.id.nav_rides -> navDrawerPresenter.openMainScreen()

                R.id.nav_card -> navDrawerPresenter.openCityChoice()

                R.id.nav_favorites -> navDrawerPresenter.openRegistration()

                R.id.nav_news -> navDrawerPresenter.openProfile()

                R.id.nav_support -> navDrawerPresenter.openHelp()

                R.id.nav_contact -> navDrawerPresenter.refreshToken()

                R.id.nav_external_promo -> navDrawerPresenter.openSettings()

                R.id.nav_help -> navDrawerPresenter.openPromotions()

            }
        }

        // The drawer closes in every case, and returning true lets NavigationView show the tapped
        // item as selected.
        drawerLayout?.closeDrawer(Gravity.START)
        return true
    }

    override fun showMessage(operatorPhone: String) {
        // Dials the operator number; if dialing fails, the default error message is shown.
        callPhone(
                requireContext(),
                phone = operatorPhone,
                onError = { showError(R.string.default_error_message) }
        )
    }

    /**
     * Example: with a NewsFragment parent, nav_news is checked, the news label turns colorAccent
     * and the about button stays C1. With an AboutFragment parent, no item is checked and only the
     * about button turns colorAccent.
     */
    private fun updateSelectedItem() {
        clearSelectedItems()

        // -1 means no menu item matches the parent, and in that case no item gets checked.
        var activeMenuItemId = -1

        when (parentFragment) {
            is HelpFragment -> {
                activeMenuItemId = R.id.nav_help

            }
            is NewsFragment -> {
                activeMenuItemId = R.id.nav_news
            }
            is CreateOrderFragment, is OrderStatusFragment -> {
                activeMenuItemId = R.id.nav_order
            }
            is BankCardFragment2 -> {
                activeMenuItemId = R.id.nav_card
            }
            is FavoriteVezetFragment -> {
                activeMenuItemId = R.id.nav_favorites
            }
            is HistoryFragment -> {
                activeMenuItemId = R.id.nav_rides
            }
        }

        // Starts at C1; it is switched to the accent color only further down, for an AboutFragment
        // parent.
        var activeAboutTextColor = R.color.C1

        when {
            activeMenuItemId != -1 ->
                view!!.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view).menu
                        .findItem(activeMenuItemId)
                        .isChecked = true
        }
        when {
            // getItem(1) picks the second item by position, and its action view must contain
            // item_menu_news_text; the label is recolored on every pass, so it resets to C1 when
            // another section becomes active.
            activeMenuItemId == R.id.nav_news -> view!!.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view).menu
                    .getItem(1).actionView.findViewById<TextView>(R.id.item_menu_news_text)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            else -> view!!.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view).menu
                    .getItem(1).actionView.findViewById<TextView>(R.id.item_menu_news_text)
                    .setTextColor(
                            ContextCompat.getColor(requireContext(), activeAboutTextColor))
        }

        // The about button sits outside the menu, so its highlight is set separately
        if (parentFragment is AboutFragment) {
            activeAboutTextColor = R.color.colorAccent
        }
        // The news label above always read activeAboutTextColor while it was still C1, so the
        // AboutFragment switch only affects this button.
        view!!.findViewById<TextView>(ResourceIds.ViewIds.nav_menu_about_button).setTextColor(
                ContextCompat.getColor(requireContext(), activeAboutTextColor))
    }

    private fun clearSelectedItems() {
        // Menu.findItem returns null for an id the menu lacks, so such ids are skipped rather than
        // failing.
        listOf(
                R.id.nav_order,
                R.id.nav_favorites,
                R.id.nav_card,
                R.id.nav_external_promo,
                R.id.nav_rides,
                R.id.nav_contact,
                R.id.nav_news
        ).forEach {
            val menuItem = view!!.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view).menu
                    .findItem(it)

            if (menuItem != null) {
                menuItem.isChecked = false
            }
        }
    }

    private fun setupListeners() {
        view!!.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view).setNavigationItemSelectedListener(this)
        // A tap on the about text calls openLogin on the presenter.
        view!!.findViewById<TextView>(ResourceIds.ViewIds.nav_menu_about_button)
                .setOnClickListener { navDrawerPresenter.openLogin() }

        val versionView = view!!.findViewById<TextView>(ResourceIds.ViewIds.nav_menu_about_version)
        // The version shown is the fixed string given here, inserted into the about_version
        // template.
        versionView.text = getString(R.string.about_version, "1.42.0")

        // A tap on the logout image calls disposeAll, and a tap on the first header view calls
        // handleLogout.
        view!!.findViewById<ImageView>(ResourceIds.ViewIds.nav_menu_logout_button)
                .setOnClickListener { navDrawerPresenter.disposeAll() }
        view!!.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view).getHeaderView(0)
                .setOnClickListener { navDrawerPresenter.handleLogout() }
    }

    override fun setBadgeVisible(visible: Boolean) {
        // Posting to the UI thread lets the presenter call this from any thread; if the activity,
        // view, menu or news item is missing, nothing happens.
        activity?.runOnUiThread {
            view?.findViewById<NavigationView>(ResourceIds.ViewIds.navigation_view)?.let {
                it.menu?.getItem(1)?.actionView?.findViewById<ImageView>(R.id.item_menu_news_indicator)?.setVisible(visible)
            }
        }
    }

    /**
     * Returns false for every back press.
     */
    override fun onBackPressedInternal() = false
}
