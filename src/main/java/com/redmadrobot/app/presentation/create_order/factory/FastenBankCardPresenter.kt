/*
 * Card binding inside order creation. It reuses BindCardPresenter with the card, progress-state
 * and router collaborators.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.bankcard.presenter.BindCardPresenter
import com.redmadrobot.domain.cards.contract.AddCardInteractor
import com.redmadrobot.domain.cards.contract.CreateOrderFlow
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import f.a.a.f_2

class FastenBankCardPresenter(
    private val createOrderFastenAddBankCardInteractor: CreateOrderFlow,
    fastenAddCardInteractor: AddCardInteractor,
    fastenBankCardUpdatesInteractor: ProgressStateStore,
    router: f_2
) : BindCardPresenter(fastenAddCardInteractor, fastenBankCardUpdatesInteractor, router) {

    /**
     * Replaces the base method without calling super, so only the order creation flow is opened.
     */
    override fun getCompositeDisposable() {
        createOrderFastenAddBankCardInteractor.openCreateOrder()
    }
}
