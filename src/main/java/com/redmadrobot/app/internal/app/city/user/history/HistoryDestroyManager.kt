/*
 * Releases the city component's historyComponentProvider when executed. It reaches the provider
 * through the global AppDependencies graph, so it needs no constructor arguments and HistoryModule
 * can create it directly.
 */
package com.redmadrobot.app.internal.app.city.user.history

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.presentation.callback.ComponentDestroyManager

class HistoryDestroyManager : ComponentDestroyManager {
    override fun execute() {
        val userComponentHolder =
            AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider
        userComponentHolder.release()
    }
}
