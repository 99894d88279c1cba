/*
 * Declares the Dagger subcomponent for the city level of the graph, built from CityApiModule,
 * PublicPlaceModule and CityPresenterModule and created through its Builder, which UserComponent
 * exposes. Its methods are of two kinds. Provision methods hand out factories for child
 * subcomponents, or in one case an injector. Members-injection methods fill the @Inject members of
 * screens and helpers that are created outside the graph.
 */
package com.redmadrobot.app.internal.app.factory

import com.redmadrobot.app.internal.app.city.user.createorder.CreateOrderInjector
import com.redmadrobot.app.internal.app.city.user.history.HistoryInjector
import com.redmadrobot.app.internal.app.di.city.user.news.MapSubcomponent
import com.redmadrobot.app.internal.app.di.providers.MenuSubcomponent
import com.redmadrobot.app.internal.app.di.mapper.OrderStatusSubcomponent
import com.redmadrobot.app.internal.app.di.city.user.settings.SettingsSubcomponent
import com.redmadrobot.app.internal.app.city.user.profile.ProfileInjector
import com.redmadrobot.app.internal.app.city.user.search.SearchInjector
import com.redmadrobot.app.internal.app.city.user.session.SessionInjector
import com.redmadrobot.app.internal.app.city.user.settings.SettingsInjector
import com.redmadrobot.app.internal.app.cityuser.injection.profile.ProfileSubcomponent
import com.redmadrobot.app.presentation.about.AboutFragment
import com.redmadrobot.app.presentation.city.CityDataSynchronizer
import com.redmadrobot.app.presentation.citychange.CityChangeDialog
import com.redmadrobot.app.presentation.citychange.CityChangeErrorDialog
import com.redmadrobot.app.presentation.citychange.CitySetupFragment
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPager
import com.redmadrobot.app.presentation.location.SplashFragment
import com.redmadrobot.app.presentation.injectors.OfferFragment
import com.redmadrobot.app.presentation.review.view.ReviewOrderFragment
import dagger.Subcomponent

@Subcomponent(modules = [CityApiModule::class, PublicPlaceModule::class, CityPresenterModule::class])
interface CityComponent {
    @Subcomponent.Builder
    interface Builder {
        /**
         * Takes no arguments, so every binding the city level needs must come from its three
         * modules or from the parent UserComponent.
         */
        fun create(): CityComponent
    }

    fun settingsSubcomponentFactory(): SettingsSubcomponent.Factory
    fun historyInjectorFactory(): HistoryInjector.Factory
    fun menuSubcomponentFactory(): MenuSubcomponent.Factory
    fun searchInjectorFactory(): SearchInjector.Factory
    fun createOrderInjectorFactory(): CreateOrderInjector.Factory
    /**
     * The only accessor here that returns an injector itself rather than a Factory, so no per-call
     * arguments are passed when getting it.
     */
    fun profileInjector(): ProfileInjector
    fun profileSubcomponentFactory(): ProfileSubcomponent.Factory
    fun settingsInjectorFactory(): SettingsInjector.Factory
    fun orderStatusSubcomponentFactory(): OrderStatusSubcomponent.Factory
    fun sessionInjectorFactory(): SessionInjector.Factory
    fun mapSubcomponentFactory(): MapSubcomponent.Factory
    fun injectAboutFragment(aboutFragment: AboutFragment)
    fun injectCityDataSynchronizer(cityDataSynchronizer: CityDataSynchronizer)

    fun injectCityChangeErrorDialog(cityChangeErrorDialog: CityChangeErrorDialog)
    fun injectCityChangeDialog(cityChangeDialog: CityChangeDialog)
    fun injectCitySetupFragment(citySetupFragment: CitySetupFragment)
    fun injectReviewOrderFragment(reviewOrderFragment: ReviewOrderFragment)
    fun injectSplashFragment(splashFragment: SplashFragment)
    fun injectOfferFragment(offerFragment: OfferFragment)

    fun injectAddressPager(addressPager: AddressPager)

}
