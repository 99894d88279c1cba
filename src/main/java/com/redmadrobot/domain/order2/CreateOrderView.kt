/*
 * Contract of the create-order address screen: flow navigation, point selection with analytics,
 * and setters that feed suggestion statistics into the shared session.
 */
package com.redmadrobot.domain.order2

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.di.AddressSource

interface CreateOrderView {
    fun openOrderScreen()
    fun onPointSelected(address: FullInfoPoint, source: AddressSource?)
    fun trackPointSelected(point: FullInfoPoint?)

    fun resetSuggestTimer()
    fun incrementSuggestCount()
    fun setSearchText(enterString: String)
    fun setSuggestIndex(adapterPosition: Int)
    fun setSuggestCount(size: Int)
}
