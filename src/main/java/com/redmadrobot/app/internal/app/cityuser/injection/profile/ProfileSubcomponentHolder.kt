/*
 * Builds the profile subcomponent from the city component on the first get and then keeps
 * returning that same instance until release. The parent holder is only asked for its component
 * when the child has to be created.
 */
package com.redmadrobot.app.internal.app.cityuser.injection.profile

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class ProfileSubcomponentHolder(
        cityUserComponentHolder: CityComponentHolder
) : ParentLazyComponentHolder<CityComponent, ProfileSubcomponent>(cityUserComponentHolder) {

    override fun createComponent(parentComponent: CityComponent): ProfileSubcomponent {
        return parentComponent.profileSubcomponentFactory().build()
    }
}
