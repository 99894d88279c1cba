/*
 * Contract for the card list screen: loading card items and summaries, deleting or renaming by
 * token, the current city name, and two analytics-only calls, holdCard and openMenu.
 */
package com.redmadrobot.domain.cards.contract

import com.redmadrobot.model.order.card.CardItem
import com.redmadrobot.model.entity.payment.CardSummary
import io.reactivex.Completable
import io.reactivex.Single

interface BankCardInteractor {
    fun isCardSelected(): Boolean
    val cityName: String
    fun loadCardItems(): Single<List<CardItem>>
    fun loadCards(): Single<List<CardSummary>>
    fun deleteCard(token: String): Completable
    fun renameCard(token: String, name: String?): Completable
    fun holdCard(cardId: String?)
    fun openMenu()
}
