/*
 * Gives order-screen presenters shared card handling by forwarding corporate-card selection and
 * reset to a CardSelector.
 */
package com.redmadrobot.app.presentation.base_order.presenter

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.base_order.view.OrderView
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.domain.createorder.addresssearch.CardSelector

abstract class BaseOrderPresenter<VIEW : OrderView>: BasePresenter<VIEW>() {
    /**
     * This must be assigned before resetCard or chooseCorpCard runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: CardSelector

    fun resetCard() {
        interactor.resetSelection()
    }

    fun chooseCorpCard(corpCard: CorpCard) {
        interactor.selectCard(corpCard)
    }
}
