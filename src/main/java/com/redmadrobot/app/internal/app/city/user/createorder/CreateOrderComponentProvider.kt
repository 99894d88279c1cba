/*
 * Supplies the base holder with a create-order injector built from the parent city component's
 * injector factory; ParentLazyComponentHolder decides when createComponent runs and which parent
 * it receives.
 */
package com.redmadrobot.app.internal.app.city.user.createorder

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class CreateOrderComponentProvider(cityUserComponentHolder: CityComponentHolder) :
    ParentLazyComponentHolder<CityComponent, CreateOrderInjector>(cityUserComponentHolder) {
    override fun createComponent(parentComponent: CityComponent): CreateOrderInjector =
        parentComponent.createOrderInjectorFactory().create()
}
