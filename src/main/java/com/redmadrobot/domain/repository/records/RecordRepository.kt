/*
 * A BankCard record store that combines asynchronous loading, lookup by id and deletion with
 * synchronous saving and a nullable cached list.
 */
package com.redmadrobot.domain.repository.records

import com.redmadrobot.taxi.payment.BankCard
import io.reactivex.Completable
import io.reactivex.Single

interface RecordRepository {

    fun loadRecords(): Single<List<BankCard>>

    fun findRecords(id: String): Single<List<BankCard>>

    fun saveRecords(records: List<BankCard>)

    fun deleteRecord(id: String): Completable

    fun getCachedRecords(): List<BankCard>?

    fun fetchRecordId(): Single<String>

}
