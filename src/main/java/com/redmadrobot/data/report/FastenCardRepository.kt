/*
 * Implements TrackRepository for bank cards through the rider API and keeps an in-memory card
 * list. Loads, deletions and storeTracks update that list, and the synchronous getters read only
 * from it. Adding a card chains four steps: fetch a payment token, combine it with the card data,
 * send it to the anonymous API, then register the resulting card with the rider API. Apart from
 * getPendingTracks, the getters expose at most the first active card.
 */
package com.redmadrobot.data.report

import com.redmadrobot.data.api.MainApiHolder
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.factories.AnonymousApi
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.mapper.bankcard.BankCardMapper
import com.redmadrobot.data.mapper.bankcard.PaymentTokenMapper
import com.redmadrobot.domain.contract.Placeholder
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.model.order.card.BankCard
import com.redmadrobot.model.order.card.CardInfo
import com.redmadrobot.model.entity.payment.CardSummary
import io.reactivex.Completable
import io.reactivex.Single

class FastenCardRepository(
    private val riderApi: TripApiProvider<RiderApi>,
    private val qiwiApi: MainApiHolder<AnonymousApi>,
    private val fastenSecurityManager: Placeholder,
) : TrackRepository {

    /**
     * Null until a load or storeTracks runs, and set back to null when a load returns no cards.
     */
    private var cardCache: MutableList<BankCard>? = null

    override fun saveTrack(addCardData: CardInfo): Completable =
        riderApi.provide().getPaymentToken()
            .map { PaymentTokenMapper.toPaymentToken(it, addCardData) }
            .flatMap { qiwiApi.provide().requestAnonymous(it) }
            .map { BankCardMapper.toAddCardData(it) }
            .flatMapCompletable { riderApi.provide().addPayment(it) }

    override fun loadTracks(): Single<List<BankCard>> =
        riderApi.provide().getCreditCards()
            .map { BankCardMapper.toBankCards(it) }
            .doOnSuccess { cardCache = if (it.isNotEmpty()) it.toMutableList() else null }

    override fun loadTrackRecords(): Single<List<CardSummary>> =
        riderApi.provide().getCreditCards()
            .map { BankCardMapper.toBankCards(it) }
            .doOnSuccess { cardCache = if (it.isNotEmpty()) it.toMutableList() else null }
            .map { cards ->
                cards.firstOrNull { it.active }
                    ?.let { listOf(CardSummary(it.lastFourDigits, it.cardType)) }
                    ?: emptyList()
            }

    override fun removeTrack(token: String): Completable =
        riderApi.provide().deletePaymentMethod(token).doOnComplete {
            // The cache changes only after the server confirms the deletion, dropping the first
            // cached card with that token.
            val card = cardCache?.firstOrNull { it.token == token }
            cardCache?.remove(card)
        }

    /**
     * Returns at most one card, the first active one, with no network call.
     */
    override fun getCachedTracks(): List<BankCard> =
        cardCache
            ?.firstOrNull { it.active }
            ?.let { listOf(it) }
            ?: emptyList()

    override fun getTrackRecords(): List<CardSummary> {
        return cardCache
            ?.firstOrNull { it.active }
            ?.let { listOf(CardSummary(it.lastFourDigits, it.cardType)) }
            ?: emptyList()
    }

    override fun storeTracks(fastenCards: List<BankCard>) {
        cardCache = fastenCards.toMutableList()
    }

    override fun renameTrack(token: String, label: String): Completable =
        riderApi.provide().updatePaymentMethod(BankCardMapper.toPaymentCard(token, label))

    /**
     * Returns the whole cache, or null when nothing is loaded.
     */
    override fun getPendingTracks(): List<BankCard>? = cardCache
}
