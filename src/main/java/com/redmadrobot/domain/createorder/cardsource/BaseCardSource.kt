package com.redmadrobot.domain.createorder.cardsource

import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.cards.contract.CardsStore
import com.redmadrobot.domain.createorder.state.model.CreateOrderStateStore
import com.redmadrobot.domain.repository.corpcard.CorpCardRepository

/**
 * Shared payment selection for card sources. Subclasses supply only getCards(); the analytics and
 * state updates are common.
 */
abstract class BaseCardSource(
    private val stateStore: CreateOrderStateStore,
    private val corpCardRepository: CorpCardRepository,
    private val analyticsEventSender: AnalyticsTracker
) : CardsStore {
  override fun getCorpCards() = corpCardRepository.getCorpCards()

  override fun selectCash() {
    // Tracking runs before the store update so getState2() still returns the previous payment type
    // as the "from" value.
    analyticsEventSender.trackPaymentTypeChange(stateStore.getState2().paymentType, PaymentMethod.CASH)
    stateStore.setPaymentType(PaymentMethod.CASH)
  }

  override fun selectSberbank() {
    analyticsEventSender.trackPaymentTypeChange(stateStore.getState2().paymentType, PaymentMethod.SBERBANK)
    stateStore.setPaymentType(PaymentMethod.SBERBANK)
  }

  override fun saveSelection(corpCard: CorpCard) {
    analyticsEventSender.trackPaymentTypeChange(stateStore.getState2().paymentType, PaymentMethod.CORP_CARD)
    stateStore.setCorpCard(corpCard)
  }

  override fun saveSelection(bankCard: BankCard) {
    analyticsEventSender.trackPaymentTypeChange(stateStore.getState2().paymentType, PaymentMethod.BANK_CARD)
    stateStore.setBankCard(bankCard)
  }
}
