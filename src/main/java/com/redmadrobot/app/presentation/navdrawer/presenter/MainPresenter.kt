/*
 * Drives the navigation drawer screen. On creation it fills the view with the user name and the
 * city's display name, reveals the content and subscribes to Appboy content card updates to toggle
 * a badge. Menu actions route to screens through the router, and some pick the destination from
 * the configuration's isFasten flag. loadUserData fetches order statuses, brackets the request
 * with progress calls and picks a new root screen unless the blocking redirect reports true.
 * Logout and tracking actions are forwarded to the interactor.
 */
package com.redmadrobot.app.presentation.navdrawer.presenter

import android.content.Context
import com.appboy.Appboy
import com.appboy.c.b_2
import com.appboy.events.IEventSubscriber
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.configuration.isFasten
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.navdrawer.view.MainView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.flow.BlockingRedirect
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.order.OrderOptions
import com.redmadrobot.domain.orderstatus.OrderStatusInteractor

class MainPresenter(
        private val navigationInteractor: OrderStatusInteractor,
        private val daggerConfiguration: ConfigurationType,
        private val router: NavigationRouter,
        private val checkCityBlockedUseCase: BlockingRedirect,
        context: Context
) : BasePresenter<MainView>() {

    /**
     * Only the Appboy instance is kept; the context parameter is not stored as a property.
     */
    private val appboy = Appboy.getInstance(context)

    /**
     * Holds the current subscriber so the next subscribeToAppboyEvents call can remove it before
     * replacing it.
     */
    private var cityBlockedListener: IEventSubscriber<b_2>? = null
    /**
     * Runs redirectIfBlocked once, on the first isCityBlocked call, and returns that cached result
     * afterwards, whereas loadUserData calls redirectIfBlocked directly on every success.
     */
    private val cityBlockedLazy by lazy { checkCityBlockedUseCase.redirectIfBlocked() }

    /**
     * Name and phone reach the view before showContent. A null user name, a null city or a null
     * display name skips only that view call.
     */
    init {

        navigationInteractor.getUserName()?.also { view.showUserName(it) }
        navigationInteractor.getCity()?.let {
            it.displayName?.let { mainPhone ->
                view.showPhone(mainPhone)
            }
        }
        view.showContent()

        subscribeToAppboyEvents()
    }

    /**
     * Its only step is asking the view to show the menu.
     */
    fun disposeAll() {
        view.showMenu()
    }

    /////
    // Logic
    /////

    fun openLogin() {
        router.navigateTo(Screens.SettingsScreen())
    }

    /**
     * Asks the view for confirmation and records the tap; the interactor's logout is called only
     * from onNoticeDismissed.
     */
    fun handleLogout() {
        view.onConfirmGeoposition()
        navigationInteractor.trackOrderTapped()
    }

    fun onNoticeDismissed() {
        navigationInteractor.logout()
    }

    fun refreshToken() {
        // Passes the isFasten flag to the lookup; when the lookup yields null, neither the
        // tracking call nor the message happens.
        navigationInteractor.getCityName(daggerConfiguration.isFasten())?.let {
            navigationInteractor.trackScreenShown()
            view.showMessage(it)
        }
    }

    fun openRegistration() {
        router.navigateTo(Screens.AddressScreens.CityAwareScreen())
    }

    fun openProfile() {
        router.navigateTo(Screens.LegalScreens.LegalDetailScreen())
    }

    /////
    // Logic
    /////


    fun isCityBlocked(): Boolean = cityBlockedLazy
    /**
     * The success branch hides progress, then navigates only if redirectIfBlocked returns false:
     * two orders give CityDetailScreen as the new root, an empty list gives the welcome screen,
     * and a true result skips both. The error branch hides progress and passes the throwable to
     * handleError.
     */
    fun loadUserData() {
        view.showProgress()
        val disposable = navigationInteractor.loadOrderStatuses()
                .ioToMain()
                .subscribe(
                        { orders ->
                            view.hideProgress()
                            if (!checkCityBlockedUseCase.redirectIfBlocked()) {
                                if (orders.isNotEmpty()) {
                                    router.newRootScreen(Screens.CityScreens.CityDetailScreen())
                                } else {
                                    openWelcomeScreen()
                                }
                            }
                        },
                        {
                            view.hideProgress()
                            handleError(it)
                        })
        // The subscription is handed to addDisposable from BasePresenter rather than kept in a
        // field.
        addDisposable(disposable)
    }

    fun openMainScreen() {
        router.navigateTo(Screens.ProfileScreen())
    }

    fun openCityChoice() {
        // True leads to CatalogListScreen, and false leads to CatalogItemScreen.
        if (daggerConfiguration.isFasten()) {
            router.navigateTo(Screens.CatalogScreens.CatalogListScreen())
        } else {
            router.navigateTo(Screens.CatalogScreens.CatalogItemScreen())
        }
    }

    fun openSettings() {
        router.navigateTo(Screens.PromoScreens.PromoListScreen())
    }

    fun openPromotions() {
        router.navigateTo(Screens.InfoScreens.ProfileEditScreen())
    }

    fun openHelp() {
        router.navigateTo(Screens.InfoScreens.ProfileEditScreen())
    }


    fun clearSession() {
        navigationInteractor.trackOrderCancelled()
    }

    /**
     * Called only from loadUserData when the loaded order list is empty, and it uses newRootScreen
     * like the non-empty branch.
     */
    private fun openWelcomeScreen() {
        router.newRootScreen(Screens.OrderScreens.OrderCityScreen(OrderOptions(false, false)))
    }

    private fun subscribeToAppboyEvents() {
        // The previous listener, null on the first call, is unsubscribed before a new one is
        // created and subscribed.
        appboy.removeSingleSubscription(cityBlockedListener, b_2::class.java)
        // The badge shows when event.c() returns a value above zero: 3 shows it, 0 hides it.
        cityBlockedListener = IEventSubscriber<b_2> { event ->
            val currentCount = event.c()
            view.setBadgeVisible(currentCount > 0)
        }
        // Subscribing before requesting the refresh lets the refreshed update reach the new
        // listener.
        appboy.subscribeToContentCardsUpdates(cityBlockedListener)
        appboy.requestContentCardsRefresh(false)
    }

}
