/*
 * Supplies the base holder with a settings injector built from the parent city component's
 * settingsInjectorFactory(); ParentLazyComponentHolder decides when createComponent runs and which
 * parent is passed.
 */
package com.redmadrobot.app.internal.app.city.user.settings

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class SettingsComponentProvider(cityUserComponentHolder: CityComponentHolder) :
    ParentLazyComponentHolder<CityComponent, SettingsInjector>(cityUserComponentHolder) {
    override fun createComponent(parentComponent: CityComponent): SettingsInjector = parentComponent.settingsInjectorFactory().create()
}
