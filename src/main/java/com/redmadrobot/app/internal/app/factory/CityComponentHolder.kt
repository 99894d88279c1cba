/*
 * Owns the lazily created CityComponent and a child holder for each feature component that hangs
 * off it. The component is built from the parent UserComponent through its CityComponent.Builder,
 * and each child holder gets this holder as its parent. release() tears down this level first and
 * then every child holder, so a reset of the user level cascades to all city features.
 * editToPointComponent picks whichever of two feature components is already cached.
 */
package com.redmadrobot.app.internal.app.factory

import com.redmadrobot.app.internal.app.providers.UserComponent
import com.redmadrobot.app.internal.app.providers.UserComponentHolder
import com.redmadrobot.app.internal.app.city.user.createorder.CreateOrderComponentProvider
import com.redmadrobot.app.internal.app.city.user.history.HistoryComponentProvider
import com.redmadrobot.app.internal.app.di.city.user.news.MapSubcomponentHolder
import com.redmadrobot.app.internal.app.di.providers.MenuSubcomponentHolder
import com.redmadrobot.app.internal.app.di.mapper.OrderStatusSubcomponentHolder
import com.redmadrobot.app.internal.app.di.city.user.settings.SettingsSubcomponentHolder
import com.redmadrobot.app.internal.app.city.user.profile.ProfileComponentProvider
import com.redmadrobot.app.internal.app.city.user.search.SearchComponentProvider
import com.redmadrobot.app.internal.app.city.user.session.SessionComponentProvider
import com.redmadrobot.app.internal.app.city.user.settings.SettingsComponentProvider
import com.redmadrobot.app.internal.app.cityuser.injection.profile.ProfileSubcomponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class CityComponentHolder(cityComponentHolder: UserComponentHolder) :
    ParentLazyComponentHolder<UserComponent, CityComponent>(cityComponentHolder) {

    /**
     * Each child holder is built on first access only; reading the property is enough to create
     * it, even when no component is wanted yet.
     */
    val settingsSubcomponentHolder by lazy { SettingsSubcomponentHolder(this) }
    val historyComponentProvider by lazy { HistoryComponentProvider(this) }
    val menuSubcomponentHolder by lazy { MenuSubcomponentHolder(this) }
    val searchComponentProvider by lazy { SearchComponentProvider(this) }
    val createOrderComponentProvider by lazy { CreateOrderComponentProvider(this) }
    val profileComponentProvider by lazy { ProfileComponentProvider(this) }
    val profileSubcomponentHolder by lazy { ProfileSubcomponentHolder(this) }
    val settingsComponentProvider by lazy { SettingsComponentProvider(this) }
    val sessionInjectorHolder by lazy { SessionComponentProvider(this) }
    val mapSubcomponentHolder by lazy { MapSubcomponentHolder(this) }
    val orderStatusSubcomponentHolder by lazy { OrderStatusSubcomponentHolder(this) }

// Taken from the order status component if cached, otherwise from the history one
val editToPointComponent:EditToPointComponent
    get() = when {
            // isInitialized shows whether the holder has a component. If both have one, the order
            // status holder wins. If neither has, error throws IllegalStateException.
            orderStatusSubcomponentHolder.isInitialized -> orderStatusSubcomponentHolder.get()
            // get() must return a subtype of EditToPointComponent here, so the components kept by
            // both this holder and the order status holder implement that interface.
            historyComponentProvider.isInitialized -> historyComponentProvider.get()
            else -> error("No cached component to provide EditToPointComponent")
        }

    /**
     * Called with the parent's UserComponent; the Builder needs no arguments, so this is a plain
     * create().
     */
    override fun createComponent(parentComponent: UserComponent) =
        parentComponent.builder().create()

    override fun release() {
        // The base release runs before the children. Each of the eleven child properties is read
        // below, so any holder not yet created is created just to be released.
        super.release()
        settingsSubcomponentHolder.release()
        historyComponentProvider.release()
        searchComponentProvider.release()
        createOrderComponentProvider.release()
        profileComponentProvider.release()
        profileSubcomponentHolder.release()
        settingsComponentProvider.release()
        orderStatusSubcomponentHolder.release()
        sessionInjectorHolder.release()
        menuSubcomponentHolder.release()
        mapSubcomponentHolder.release()

    }
}
