/*
 * Binds the settings-scope destroy manager to a new SettingsDestroyManager.
 */
package com.redmadrobot.app.internal.app.city.user.settings

import com.redmadrobot.domain.presentation.callback.ComponentDestroyManager

class SettingsModule {
    fun provideDestroyManager(): ComponentDestroyManager = SettingsDestroyManager()
}
