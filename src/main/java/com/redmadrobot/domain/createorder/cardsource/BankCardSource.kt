/*
 * Card source whose cards are the bank card repository's cached records. A null cache yields an
 * empty list, and all selection and clearing behaviour is inherited from BaseCardSource.
 */
package com.redmadrobot.domain.createorder.cardsource

import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.model.CreateOrderInteractor as CreateOrderStateStore
import com.redmadrobot.domain.repository.records.RecordRepository as BankCardRepository
import com.redmadrobot.domain.repository.playlists.PlaylistRepository as CorpCardRepository

class BankCardSource(
    private val bankCardRepository: BankCardRepository,
    createOrderStateStore: CreateOrderStateStore,
    corpCardRepository: CorpCardRepository,
    analyticsEventSender: AnalyticsTracker

) : BaseCardSource(createOrderStateStore, corpCardRepository, analyticsEventSender) {
  override fun getCards() = bankCardRepository.getCachedRecords() ?: emptyList()
}
