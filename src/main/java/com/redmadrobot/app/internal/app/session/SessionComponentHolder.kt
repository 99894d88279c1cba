/*
 * Keeps the session-level component, built from the app component's screenComponentProvider, and a
 * lazily created UserComponentHolder beneath it. release() clears the session level first and then
 * the user holder, which in turn releases the city level.
 */
package com.redmadrobot.app.internal.app.session

import com.redmadrobot.app.internal.app.AppComponent
import com.redmadrobot.app.internal.app.AppComponentHolder
import com.redmadrobot.app.internal.app.providers.UserComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class SessionComponentHolder(appComponentHolder: AppComponentHolder) :
    ParentLazyComponentHolder<AppComponent, SessionComponent>(appComponentHolder) {

    val userComponent by lazy { UserComponentHolder(this) }



    override fun createComponent(parentComponent: AppComponent) =
        parentComponent.screenComponentProvider.build()



    override fun release() {
        super.release()
        userComponent.release()

    }
}
