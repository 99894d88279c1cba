/*
 * Creates the order-status subcomponent from the city component on the first get and caches it.
 * The release that OrderStatusDestroyer calls clears the cache, so the next get builds a new
 * graph.
 */
package com.redmadrobot.app.internal.app.di.mapper

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class OrderStatusSubcomponentHolder(
        cityUserComponentHolder: CityComponentHolder
) : ParentLazyComponentHolder<CityComponent, OrderStatusSubcomponent>(cityUserComponentHolder) {

    override fun createComponent(parentComponent: CityComponent): OrderStatusSubcomponent {
        return parentComponent.orderStatusSubcomponentFactory().build()
    }
}
