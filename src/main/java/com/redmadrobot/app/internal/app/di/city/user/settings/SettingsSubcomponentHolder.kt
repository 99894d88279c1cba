/*
 * Caches a settings subcomponent that is built from the city component the first time get is
 * called. The parent is resolved only at that point, and release drops the cached child.
 */
package com.redmadrobot.app.internal.app.di.city.user.settings

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class SettingsSubcomponentHolder(
        cityUserComponentHolder: CityComponentHolder
) : ParentLazyComponentHolder<CityComponent, SettingsSubcomponent>(cityUserComponentHolder) {

    override fun createComponent(parentComponent: CityComponent): SettingsSubcomponent {
        return parentComponent.settingsSubcomponentFactory().build()
    }

}
