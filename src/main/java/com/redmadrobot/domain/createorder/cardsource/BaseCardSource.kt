/*
 * Shared payment selection for card sources. Each change first reports the transition from the
 * current payment type, read from the order state store, to analytics. It then writes the new
 * choice back into that store. Subclasses differ only in where their cards come from.
 */
package com.redmadrobot.domain.createorder.cardsource

import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.cards.contract.CardsStore
import com.redmadrobot.domain.order.model.CreateOrderInteractor as CreateOrderStateStore
import com.redmadrobot.domain.repository.playlists.PlaylistRepository as CorpCardRepository

/**
 * Subclasses only have to supply getCards, which this class leaves to them.
 */
abstract class BaseCardSource(
    private val stateStore: CreateOrderStateStore,
    private val corpCardRepository: CorpCardRepository,
    private val analyticsEventSender: AnalyticsTracker
) : CardsStore {
  /**
   * Selections come straight from getPlaylists with no filtering.
   */
  override fun getSelections() = corpCardRepository.getPlaylists()

  override fun clearCards() {
    // Tracking runs before the store update so state still returns the previous payment type
    // as the "from" value.
    analyticsEventSender.trackPaymentTypeChange(stateStore.state.paymentType, PaymentMethod.CASH)
    stateStore.setPaymentType(PaymentMethod.CASH)
  }

  override fun clearSelections() {
    analyticsEventSender.trackPaymentTypeChange(stateStore.state.paymentType, PaymentMethod.SBERBANK)
    stateStore.setPaymentType(PaymentMethod.SBERBANK)
  }

  override fun saveSelection(corpCard: CorpCard) {
    analyticsEventSender.trackPaymentTypeChange(stateStore.state.paymentType, PaymentMethod.CORP_CARD)
    // Unlike the two clear methods, this one does not call setPaymentType; only the card itself is
    // handed to the store.
    stateStore.setCorpCard(corpCard)
  }

  override fun saveSelection(bankCard: BankCard) {
    analyticsEventSender.trackPaymentTypeChange(stateStore.state.paymentType, PaymentMethod.BANK_CARD)
    // As with the corporate card, only the bank card is stored and setPaymentType is not called
    // directly.
    stateStore.setBankCard(bankCard)
  }
}
