/*
 * Contract for saving a new card as a Completable and reporting a cancelled input.
 */
package com.redmadrobot.domain.cards.contract

import com.redmadrobot.model.order.card.CardInfo
import io.reactivex.Completable

interface AddCardInteractor {
    fun addCard(addCardData: CardInfo): Completable
    fun trackCancel()
}
