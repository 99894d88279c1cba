/*
 * List view contract. showPoint accepts null, as does the mode in showPointWithMode, while index
 * and position are plain non-null Int values.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.di.AddressSource

interface ListView {

    fun showList()

    fun setTitle(title: String)

    fun showPoint(point: FullInfoPoint?)

    fun showPointWithMode(point: FullInfoPoint, mode: AddressSource?)

    fun highlightItem(index: Int)

    fun hideList()

    fun removeItem(position: Int)

    fun clearList()

}
