/*
 * Serves the card list screen by delegating card loading, deletion and renaming to
 * TrackRepository, and reads the city from MapController. Loading and deletion report success or
 * failure to AnalyticsTracker as side effects of the returned Single or Completable, each tagged
 * with the current order's city id. holdCard and openMenu only send analytics.
 */
package com.redmadrobot.domain.cards.impl

import com.redmadrobot.domain.cards.contract.BankCardInteractor
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.model.order.card.CardItem
import com.redmadrobot.model.entity.payment.CardSummary
import io.reactivex.Completable
import io.reactivex.Single

class BankCardInteractorImpl(private val bankCardRepository: TrackRepository,
                             private val cityHolder: MapController,
                             private val analyticsEventSender: AnalyticsTracker) : BankCardInteractor {

    /**
     * Returns false when there is no selected address, and also when the address says bank card
     * payment is unavailable.
     */
    override fun isCardSelected(): Boolean = cityHolder.selectedAddress
        ?.isBankCardPaymentAvailable ?: false

    override val cityName: String
        get() = cityHolder.currentOrder.cityName

    override fun loadCardItems(): Single<List<CardItem>> {
        return bankCardRepository.loadTracks()
            .doOnSuccess {
                // On success the reported count is the size of the loaded list; for example, three
                // items gives 3.
                analyticsEventSender.trackBankCardScreenResult(cityHolder.currentOrder.cityId, true, null, it.size, isCardSelected())
            }
            .doOnError {
                // A failed load reports zero cards along with the error message.
                analyticsEventSender.trackBankCardScreenResult(cityHolder.currentOrder.cityId, false, it.message, 0, isCardSelected())
            }
    }

    override fun loadCards(): Single<List<CardSummary>> {
        return bankCardRepository.loadTrackRecords()
    }

    override fun deleteCard(token: String): Completable {
        return bankCardRepository.removeTrack(token)
            .doOnComplete {
                // After removal the count comes from the pending tracks, not from a loaded list,
                // and a null list counts as 0.
                analyticsEventSender.trackBankCardDelete(cityHolder.currentOrder.cityId, true, null, bankCardRepository.getPendingTracks()?.size ?: 0)
            }
            .doOnError {
                analyticsEventSender.trackBankCardDelete(cityHolder.currentOrder.cityId, false, it.message, 0)
            }
    }

    override fun renameCard(token: String, name: String?): Completable {
        // A null name is sent as an empty one; renames send no analytics.
        return bankCardRepository.renameTrack(token, name.orEmpty())
    }

    override fun holdCard(cardId: String?) {
        analyticsEventSender.trackBankCardError(cityHolder.currentOrder.cityId, AnalyticsTracker.EventSources.BankCardErrorSource.HOLD, cardId)
    }

    override fun openMenu() {
        analyticsEventSender.trackBankCardInputScreen(cityHolder.currentOrder.cityId, AnalyticsTracker.EventSources.BankCardInputSource.MENU)
    }
}
