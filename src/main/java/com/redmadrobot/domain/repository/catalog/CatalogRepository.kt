/*
 * Catalog operations that return RxJava types. The nearest store comes as a Maybe, since it may be
 * absent. Lookups and pages come as Single, and saves and deletes as Completable. clearCatalog is
 * the only synchronous method.
 */
package com.redmadrobot.domain.repository.catalog

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.model.history.HistoryPageParams
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface CatalogRepository {

    fun findNearestStore(latLng: LatLng): Maybe<LatLng>

    fun getCatalog(): Single<List<FullInfoPoint>>

    /**
     * offset and limit select a page, which is delivered as HistoryPageParams.
     */
    fun loadCatalogPage(offset: Int, limit: Int): Single<HistoryPageParams>

    fun getCatalogItem(id: String): Single<Order>

    fun loadCatalogItemDetails(id: String): Single<HistoryOrder>

    fun clearCatalog()

    fun saveCatalogItem(order: Order): Completable

    fun deleteCatalogItem(id: String): Completable

}
