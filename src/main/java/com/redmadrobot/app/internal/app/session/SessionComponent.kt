/*
 * Declares the session-level subcomponent with no modules; it exposes UserComponent.Builder so the
 * user level can be created below it.
 */
package com.redmadrobot.app.internal.app.session

import com.redmadrobot.app.internal.app.providers.UserComponent
import dagger.Subcomponent

@Subcomponent
interface SessionComponent {

    fun builder(): UserComponent.Builder

    @Subcomponent.Builder
    interface Builder{
        fun build():SessionComponent
    }
}
