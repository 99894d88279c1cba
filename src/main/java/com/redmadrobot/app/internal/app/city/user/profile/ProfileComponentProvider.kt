/*
 * Supplies the base holder with a profile injector taken straight from the parent city component,
 * without a factory. ParentLazyComponentHolder decides when createComponent runs and which parent
 * component it passes.
 */
package com.redmadrobot.app.internal.app.city.user.profile

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class ProfileComponentProvider(cityUserComponentHolder: CityComponentHolder) :
    ParentLazyComponentHolder<CityComponent, ProfileInjector>(cityUserComponentHolder) {
    /**
     * Returns the parent's profileInjector(), not a factory-created instance like the other
     * providers.
     */
    override fun createComponent(parentComponent: CityComponent): ProfileInjector = parentComponent.profileInjector()
}
