/*
 * View contract for picking a point from search results, history and favourites. The caller pushes
 * lists, loading states and one of several input modes into it, and message display is inherited
 * from MessageView.
 */
package com.redmadrobot.app.presentation.base_order.view

import androidx.annotation.StringRes
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.model.point.FullInfoPoint
import ru.rutaxi.vezet.R

interface OrderHistoryView : MessageView {

    fun setSelectedItem(favourite: FullInfoPoint)

    fun setSearch(orderResult: List<FullInfoPoint>, @StringRes error: Int = R.string.item_create_order_search_error_text)

    /**
     * error defaults to the history/favourites error text, and isAll defaults to false.
     */
    fun setHistoryFavourite(history: List<FullInfoPoint>, favourites: List<NamedPoint>, isError: Boolean, @StringRes error: Int = R.string.item_create_order_history_favourite_error_text, isAll: Boolean = false)

    fun setHistoryFavouriteLoading()

    fun setDefaultMode()

    fun setSearchMode()

    fun setHouseMode()

    fun setSelectedMode()

    fun setConfirmedMode()

    fun setSearchLoading()

    fun clearSearchEditTextFocus()

    fun clearInput()
}
