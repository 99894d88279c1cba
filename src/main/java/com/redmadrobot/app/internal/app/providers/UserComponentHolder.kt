/*
 * Keeps the user-level component, built from the session component's UserComponent.Builder, and
 * one lazily created CityComponentHolder below it. release() clears this level first and then the
 * city holder, which in turn releases every city feature holder.
 */
package com.redmadrobot.app.internal.app.providers

import com.redmadrobot.app.internal.app.session.SessionComponent
import com.redmadrobot.app.internal.app.session.SessionComponentHolder
import com.redmadrobot.app.internal.app.factory.CityComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class UserComponentHolder(userComponentHolder: SessionComponentHolder) :
    ParentLazyComponentHolder<SessionComponent, UserComponent>(userComponentHolder) {

    val cityComponent by lazy { CityComponentHolder(this) }

    override fun createComponent(parentComponent: SessionComponent) =
        parentComponent.builder().create()

    override fun release() {
        super.release()
        cityComponent.release()
    }
}
