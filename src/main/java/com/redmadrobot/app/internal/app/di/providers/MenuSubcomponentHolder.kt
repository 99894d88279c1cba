/*
 * Lazily builds the menu subcomponent through the city component's factory and caches it. A
 * release through MenuDestroyer clears that cache.
 */
package com.redmadrobot.app.internal.app.di.providers

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class MenuSubcomponentHolder(
        cityUserComponentHolder: CityComponentHolder
) : ParentLazyComponentHolder<CityComponent, MenuSubcomponent>(cityUserComponentHolder) {

    override fun createComponent(parentComponent: CityComponent): MenuSubcomponent {
        return parentComponent.menuSubcomponentFactory().build()
    }
}
