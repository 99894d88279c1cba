/*
 * Supplies the base holder with a search injector built from the parent city component's
 * searchInjectorFactory(); ParentLazyComponentHolder decides when createComponent runs and which
 * parent is passed.
 */
package com.redmadrobot.app.internal.app.city.user.search

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class SearchComponentProvider(cityUserComponentHolder: CityComponentHolder) :
    ParentLazyComponentHolder<CityComponent, SearchInjector>(cityUserComponentHolder) {
    override fun createComponent(parentComponent: CityComponent): SearchInjector = parentComponent.searchInjectorFactory().create()
}
