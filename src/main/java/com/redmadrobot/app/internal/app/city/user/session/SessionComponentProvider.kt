/*
 * Supplies the base holder with a session injector built from the parent city component's
 * sessionInjectorFactory(); ParentLazyComponentHolder decides when createComponent runs and which
 * parent is passed.
 */
package com.redmadrobot.app.internal.app.city.user.session

import com.redmadrobot.app.internal.app.factory.CityComponent
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class SessionComponentProvider(cityUserComponentHolder: CityComponentHolder) :
    ParentLazyComponentHolder<CityComponent, SessionInjector>(cityUserComponentHolder) {
    override fun createComponent(parentComponent: CityComponent): SessionInjector =
        parentComponent.sessionInjectorFactory().create()
}
