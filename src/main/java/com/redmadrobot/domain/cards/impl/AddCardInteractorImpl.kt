/*
 * Saves a new card through TrackRepository and reports the outcome to AnalyticsTracker, tagged
 * with the current order's city id. The analytics run as side effects of the returned Completable,
 * so they fire only when a caller subscribes. An error still reaches the subscriber after it has
 * been reported.
 */
package com.redmadrobot.domain.cards.impl

import com.redmadrobot.domain.cards.contract.AddCardInteractor
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.model.order.card.CardInfo
import io.reactivex.Completable

class AddCardInteractorImpl(
    private val bankCardRepository: TrackRepository,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker) : AddCardInteractor {

    /**
     * Counts the pending tracks, treating a null list as 0 cards.
     */
    private fun countBankCards(): Int {
        return bankCardRepository.getPendingTracks()?.size ?: 0
    }

    override fun addCard(addCardData: CardInfo): Completable {
        return bankCardRepository.saveTrack(addCardData)
            .doOnComplete {
                // The count is read after the save completes, so it reflects the repository at
                // that moment.
                analyticsEventSender.trackBankCardAdd(cityHolder.currentOrder.cityId, true, null, countBankCards())
            }.doOnError { error ->
                analyticsEventSender.trackBankCardAdd(cityHolder.currentOrder.cityId, false, error.message, countBankCards())
            }
    }

    override fun trackCancel() {
        analyticsEventSender.trackBankCardInput(cityHolder.currentOrder.cityId)
    }
}
