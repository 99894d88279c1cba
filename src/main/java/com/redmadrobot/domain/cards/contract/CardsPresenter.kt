/*
 * Contract for loading bank cards, deleting one by mask, and reading the city name and lock flag.
 */
package com.redmadrobot.domain.cards.contract

import com.redmadrobot.taxi.payment.BankCard
import io.reactivex.Completable
import io.reactivex.Single

interface CardsPresenter {
    fun loadCards(): Single<List<BankCard>>
    fun deleteCard(mask: String): Completable
    val cityName: String
    val isCityLocked: Boolean
}
