/*
 * Supplies the base holder with a history injector built from the parent city component's
 * historyInjectorFactory(); ParentLazyComponentHolder decides when createComponent runs and which
 * parent is passed.
 */
package com.redmadrobot.app.internal.app.city.user.history

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class HistoryComponentProvider(cityUserComponentHolder: CityComponentHolder) :
    ParentLazyComponentHolder<CityComponent, HistoryInjector>(cityUserComponentHolder) {
    override fun createComponent(parentComponent: CityComponent): HistoryInjector =
        parentComponent.historyInjectorFactory().create()
}
