/*
 * Contract of the address search screen: route editing and flow steps for selection, confirmation,
 * cancellation and map picking, plus setters that gather suggestion statistics for
 * trackSourceSelected.
 */
package com.redmadrobot.domain.order2

import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.di.AddressSource

interface SearchView {
    fun closeSearch()

    fun onAddressSelected(address: FullInfoPoint, source: AddressSource?)

    fun onSearchCancelled()

    fun openMapPicker()

    fun trackSourceSelected(selectSourceType: AddressSource, addressType: AddressType?, id: Int?)

    fun resetSuggestTimer()

    fun incrementSuggestCount()

    fun setSearchText(enterString: String)

    fun setSuggestIndex(adapterPosition: Int)

    fun setSuggestCount(size: Int)

    fun trackSearchScreen()

}
