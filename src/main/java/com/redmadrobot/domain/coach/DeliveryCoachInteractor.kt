/*
 * Decides whether to show the delivery coach hint and counts how often it has been shown.
 * shouldShowCoach checks, in order, an in-memory flag, whether any address has a fixed name,
 * whether the selected address has none, and a persisted show count. markCoachShown sets the flag
 * and increments the count, so the hint stops for good after three calls.
 */
package com.redmadrobot.domain.coach

import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.settings.prefs.PreferenceStore
import io.reactivex.Single

class DeliveryCoachInteractor(
    private val cityHolder: MapController,
    private val preferencesStorage: PreferenceStore
) {
    private companion object {
        private const val PREF_COACH_SHOW = "delivery_coach_show"
        private const val MAX_COACH_SHOW_COUNT = 3L
    }

    /**
     * Once markCoachShown sets this, this instance never offers the coach again, even while the
     * stored count is still below the limit.
     */
    private var coachShown = false

    fun shouldShowCoach(): Single<Boolean> = Single.fromCallable {
        if (coachShown) return@fromCallable false

        if (!hasActiveOrder()) return@fromCallable false

        if (cityHolder.selectedAddress?.hasFixedName() == true) return@fromCallable false

        val showCount = preferencesStorage.getLong(PREF_COACH_SHOW)

        // With stored counts 0, 1 or 2 this returns true; after the third markCoachShown the count
        // is 3 and it returns false.
        return@fromCallable showCount < MAX_COACH_SHOW_COUNT
    }

    private fun hasActiveOrder(): Boolean = cityHolder.addresses?.any { it.hasFixedName() } ?: false

    fun markCoachShown() {
        coachShown = true

        val currentValue = preferencesStorage.getLong(PREF_COACH_SHOW)
        preferencesStorage.setLong(PREF_COACH_SHOW, currentValue + 1)
    }
}
