/*
 * Large view contract that mixes RxJava calls with plain synchronous setters and queries. search
 * and loadResults return Single, and clearSearch returns Completable, so their work happens only
 * once subscribed. Null is allowed in showPoint's argument and in getSearchQuery's result.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.domain.order.model.TariffOption
import io.reactivex.Completable
import io.reactivex.Single

interface SearchView {

    fun search(route: RouteOrder): Single<RouteOrder>

    fun selectResult(index: Int)

    fun setBankCard(card: BankCard)

    fun showPoint(point: FullInfoPoint?)

    fun setTariff(tariff: Tariff)

    fun applyFilter(info: TripInfo)

    fun setLoading(isLoading: Boolean)

    fun setEmptyState(isEmpty: Boolean)

    fun getTripDetails(route: Tariff): TariffOption

    /**
     * Returns a nullable Tariff, so callers must handle a null result before using it, for example
     * with getTripDetails, which needs a non-null Tariff.
     */
    fun getSearchQuery(): Tariff?

    fun loadResults(isForce: Boolean): Single<List<BankCard>>

    fun clearSearch(): Completable

    fun hasResults(): Boolean

    fun isSearching(): Boolean

    fun getResultCount(): Int

    fun clearResults()

    fun removeFilter(route: RouteOrder)

    fun showKeyboard()

    fun hideKeyboard()
}
