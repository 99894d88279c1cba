/*
 * Contract for adding a point to the address history and for observing the history list as a
 * Flowable.
 */
package com.redmadrobot.domain.orders.history

import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Flowable

/**
 * Stores address history
 */
interface HistoryStore {

    fun addHistoryItem(fullInfoPoint: FullInfoPoint)

    fun observeHistory(): Flowable<List<FullInfoPoint>>

}
