/*
 * Implements HistoryStore on top of CatalogRepository: observing reads the catalog, while adding
 * an item does nothing here, so added points are not stored by this class.
 */
package com.redmadrobot.domain.orders.history

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import io.reactivex.Flowable

class HistoryStoreImpl(
    private val historyRepository: CatalogRepository
) : HistoryStore {

    override fun addHistoryItem(fullInfoPoint: FullInfoPoint) {
        // No-op
    }

    override fun observeHistory(): Flowable<List<FullInfoPoint>> {
        // toFlowable adapts the repository result to the Flowable that the interface promises.
        return historyRepository.getCatalog().toFlowable()
    }

}
