/*
 * Releases the city component's settingsComponentProvider when executed. It reaches the provider
 * through the global AppDependencies graph, so it needs no constructor arguments and
 * SettingsModule can create it directly.
 */
package com.redmadrobot.app.internal.app.city.user.settings

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.presentation.callback.ComponentDestroyManager

class SettingsDestroyManager : ComponentDestroyManager {
    override fun execute() {
        val userComponentHolder =
            AppDependencies.getComponent().appComponent.userComponent.cityComponent.settingsComponentProvider
        userComponentHolder.release()
    }
}
