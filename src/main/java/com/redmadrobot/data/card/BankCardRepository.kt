/*
 * Loads bank cards from the authorized order API, converts them to domain cards and keeps the last
 * list in memory. findRecords requests by an explicit id, while loadRecords, deleteRecord and
 * fetchRecordId take the id from the current order held by cityHolder. A successful findRecords
 * call or a saveRecords call fills the cache, and a completed deleteRecord empties it, so
 * getCachedRecords returns null until the next load.
 */
package com.redmadrobot.data.card

import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.bankcard.BankCardConverter
import com.redmadrobot.data.rx.convertSkipErrors
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.taxi.payment.BankCard
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Репозиторий для получения списка банковских карт по АПИ.
 *
 * @property cityHolder текущий актуальный город, в котором находится пользователь
 * @property cityUserApi авторизованное АПИ
 */
class BankCardRepository(private val cityUserApi: LoginApiServiceProvider<OrderApi>, private val cityHolder: MapController) : RecordRepository {

    /**
     * Null means nothing has been loaded yet, or a card was deleted since the last load.
     */
    private var bankCards: List<BankCard>? = null

    /** @inheritDoc */
    override fun findRecords(cityId: String): Single<List<BankCard>> {
        // Each item is converted on its own and collected back with toList; the cache is written
        // only on success, so a failed request or a null list leaves the previous value in place.
        return cityUserApi.provide().getCard(cityId)
                .getResponseData()
                .map { it.list.requireNotNull("bankCards") }
                .flatMapObservable { Observable.fromIterable(it) }
                .convertSkipErrors { BankCardConverter.convert(it) }
                .toList()
                .doOnSuccess { this@BankCardRepository.bankCards = it }
    }

    /** @inheritDoc */
    override fun loadRecords(): Single<List<BankCard>> {
        return findRecords(cityHolder.currentOrder.id)
    }

    /** @inheritDoc */
    override fun getCachedRecords(): List<BankCard>? = bankCards

    /** @inheritDoc */
    override fun deleteRecord(mask: String): Completable {
        // Only a completed deletion clears the cache; an error keeps the old list.
        return cityUserApi.provide().deleteCard(cityHolder.currentOrder.id, mask).doOnComplete { bankCards = null }
    }

    /** @inheritDoc */
    override fun fetchRecordId(): Single<String> {
        return cityUserApi.provide().updateCard(cityHolder.currentOrder.id)
                .getResponseData()
                .map { it.url.requireNotNull("url") }

    }

    /** @inheritDoc */
    override fun saveRecords(bankCards: List<BankCard>) {
        this.bankCards = bankCards
    }

}
