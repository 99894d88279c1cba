/*
 * Declares the app-wide injection surface: member-injection methods for the activity, base
 * fragments and dialogs, the App and several Screens entries, plus two builders for child
 * components. ScreenComponentHolder obtains its component through getScreenComponent, so that call
 * only works once this component exists.
 */
package com.redmadrobot.app.internal.app

import com.redmadrobot.app.App
import com.redmadrobot.app.internal.app.session.SessionComponent
import com.redmadrobot.app.internal.app.factories.ScreenComponent
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.core.activity.SingleActivity
import com.redmadrobot.app.screens.Screens

interface AppComponent {

    /**
     * Typed as SessionComponent.Builder, so it builds the session child, while getScreenComponent
     * below builds the screen child.
     */
    val screenComponentProvider: SessionComponent.Builder

    fun inject(activity: SingleActivity)

    fun inject(baseFragment: BaseFragment)

    fun inject(baseDialogFragment: BaseDialogFragment)

    fun inject(app: App)

    fun getScreenComponent(): ScreenComponent.Builder

    fun inject(addressScreen: Screens.FavoriteScreens.AddressScreen)

    fun inject(paymentStartScreen: Screens.PaymentScreens.PaymentStartScreen)

    fun inject(infoBasicScreen: Screens.InfoScreens.InfoBasicScreen)

    fun inject(profileEditScreen: Screens.InfoScreens.ProfileEditScreen)

    fun inject(orderStartScreen: Screens.OrderScreens.OrderRouteScreens.OrderStartScreen)

    fun inject(orderCityScreen: Screens.OrderScreens.OrderCityScreen)

    fun inject(orderRouteScreen: Screens.OrderScreens.OrderRouteScreen)

    fun inject(cityAwareScreen: Screens.AddressScreens.CityAwareScreen)
}
