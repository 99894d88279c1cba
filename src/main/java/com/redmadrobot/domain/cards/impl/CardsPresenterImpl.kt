/*
 * Backs the cards screen, using RecordRepository to load and delete cards and MapController for
 * city data. Nothing is cached: the city name and lock flag are read from MapController on every
 * access.
 */
package com.redmadrobot.domain.cards.impl

import com.redmadrobot.domain.cards.contract.CardsPresenter
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.taxi.payment.BankCard
import io.reactivex.Completable
import io.reactivex.Single

class CardsPresenterImpl(bankCardRepository: RecordRepository,
                         private val cityHolder: MapController,
                         analyticsEventSender: AnalyticsTracker) : CardsPresenter {

    private var cardRepository = bankCardRepository

    /**
     * One screen event is sent per instance, at construction.
     */
    init {
        analyticsEventSender.trackBankCardScreen(cityHolder.currentOrder.cityId)
    }

    override fun loadCards(): Single<List<BankCard>> = cardRepository.loadRecords()

    override fun deleteCard(mask: String): Completable =
            cardRepository.deleteRecord(mask)

    override val cityName: String
        get() = cityHolder.currentOrder.cityName
    /**
     * The lock flag is MapController's isReady value, read live.
     */
    override val isCityLocked: Boolean
        get() = cityHolder.isReady
}
