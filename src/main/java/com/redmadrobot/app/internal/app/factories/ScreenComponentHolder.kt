/*
 * Builds the screen component from the AppComponent held by its parent AppComponentHolder, which
 * passes itself in when it lazily creates this holder.
 */
package com.redmadrobot.app.internal.app.factories

import com.redmadrobot.app.internal.app.AppComponent
import com.redmadrobot.app.internal.app.AppComponentHolder
import com.redmadrobot.app.internal.di.holder.ParentLazyComponentHolder

class ScreenComponentHolder(appComponentHolder: AppComponentHolder) :
    ParentLazyComponentHolder<AppComponent, ScreenComponent>(appComponentHolder) {

    override fun createComponent(parentComponent: AppComponent): ScreenComponent {
       return parentComponent.getScreenComponent().build()
    }
}
