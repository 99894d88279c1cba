package com.redmadrobot.app.presentation.search

import com.redmadrobot.app.presentation.create_order.search.SearchView

/**
 * Address search list for a favourite address, with a loading state, as its generated ViewStates
 * replay it.
 */
interface FavoriteAddressView : SearchView {
    fun showLoading()
    fun hideLoading()
}
