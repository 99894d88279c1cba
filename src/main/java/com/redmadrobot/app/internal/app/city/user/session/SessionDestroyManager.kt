/*
 * Releases the city component's sessionInjectorHolder when executed. It reaches the holder through
 * the global AppDependencies graph, so it needs no constructor arguments and SessionModule can
 * create it directly.
 */
package com.redmadrobot.app.internal.app.city.user.session

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.presentation.callback.ComponentDestroyManager

class SessionDestroyManager : ComponentDestroyManager {
    override fun execute() {
        val userComponentHolder =
            AppDependencies.getComponent().appComponent.userComponent.cityComponent.sessionInjectorHolder
        userComponentHolder.release()
    }
}
