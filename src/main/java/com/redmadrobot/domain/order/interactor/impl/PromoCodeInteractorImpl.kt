/*
 * Sends promo-code analytics events keyed by the MapController's current order id. It loads
 * profile details only when the settings store's isLocked flag is set. isCacheEmpty returns that
 * same flag, so callers can check it before calling getCachedOrder.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.orderhistory.OrderCacheStorage
import com.redmadrobot.domain.profile.ProfileRepository
import com.redmadrobot.domain.repository.settings.SettingsStore
import io.reactivex.Maybe
import org.json.JSONException

class PromoCodeInteractorImpl(
    private val repository: ProfileRepository,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val remoteConfigRepository: SettingsStore
) : OrderCacheStorage {
    /**
     * The annotation declares JSONException for Java callers, while the body only sends the
     * promo-code entry event.
     */
    @Throws(JSONException::class)
    override fun restoreCache() {
        analyticsEventSender.trackExternalPromocodeEnter(cityHolder.currentOrder.orderId)
    }

    override fun getCachedOrder(orderId: String): Maybe<ProblemDetails> {
        // When isLocked is false, the Maybe completes empty without touching the profile
        // repository; otherwise the profile's Single becomes a Maybe holding its value.
        return if (remoteConfigRepository.isLocked) {
            repository.getProfile(orderId).toMaybe()
        } else {
            Maybe.empty()
        }
    }

    override fun isCacheEmpty(): Boolean {
        return remoteConfigRepository.isLocked
    }

    override fun deleteOrder(promocodeTitle: String) {
        analyticsEventSender.trackExternalPromocodeCopy(cityHolder.currentOrder.orderId, promocodeTitle)
    }

    override fun saveOrderStatus(status: Int, promocodeTitle: String) {
        analyticsEventSender.trackCloseFinishedScreen(cityHolder.currentOrder.orderId, status, promocodeTitle)
    }
}
