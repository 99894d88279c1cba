/*
 * Card source that builds BankCard values from the fastened-card repository's cached tracks, using
 * each entry's last four digits and card type. A null cache gives an empty list, and selection
 * logic is inherited from BaseCardSource.
 */
package com.redmadrobot.domain.createorder.cardsource

import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.domain.order.model.CreateOrderInteractor as CreateOrderStateStore
import com.redmadrobot.domain.repository.records.TrackRepository as FastenBankCardRepository
import com.redmadrobot.domain.repository.playlists.PlaylistRepository as CorpCardRepository

class FastenedCardSource(
    private val fastenBankCardRepository: FastenBankCardRepository,
    createOrderStateStore: CreateOrderStateStore,
    corpCardRepository: CorpCardRepository,
    analyticsEventSender: AnalyticsTracker
) : BaseCardSource(createOrderStateStore, corpCardRepository, analyticsEventSender) {
  /**
   * Each cached entry maps to exactly one BankCard, in the same order.
   */
  override fun getCards() = (fastenBankCardRepository.getCachedTracks() ?: emptyList())
      .map { BankCard(it.lastFourDigits, it.cardType) }
}
