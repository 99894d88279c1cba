/*
 * Lazily builds this subcomponent through the city component's factory and caches it. Later gets
 * reuse the cached instance until release clears it.
 */
package com.redmadrobot.app.internal.app.di.city.user.news

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class MapSubcomponentHolder(
        cityUserComponentHolder: CityComponentHolder
) : ParentLazyComponentHolder<CityComponent, MapSubcomponent>(cityUserComponentHolder) {

    override fun createComponent(parentComponent: CityComponent): MapSubcomponent {
        return parentComponent.mapSubcomponentFactory().build()
    }
}
