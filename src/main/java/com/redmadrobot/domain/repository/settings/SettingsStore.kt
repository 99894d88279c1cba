/*
 * Read-only settings flags, a string overrides map, and an optional subscription and retry limit.
 * resetSettings runs synchronously, and updateSync is the only asynchronous member, emitting a
 * Boolean.
 */
package com.redmadrobot.domain.repository.settings

import com.redmadrobot.domain.order.ExternalLink
import io.reactivex.Single

/**
 * Настройки приложения
 */
interface SettingsStore {

    val isLocked: Boolean

    val overrides: Map<String, String>

    val isTutorialShown: Boolean

    val isBeta: Boolean

    val isDebug: Boolean

    val isOffline: Boolean

    val isPremium: Boolean

    val subscription: ExternalLink?

    val retryLimit: Int?

    val isWifiOnly: Boolean

    val isMuted: Boolean

    val isAutoSave: Boolean



    fun resetSettings()

    val hasPendingChanges: Boolean

    fun updateSync(sync: Boolean): Single<Boolean>
}
