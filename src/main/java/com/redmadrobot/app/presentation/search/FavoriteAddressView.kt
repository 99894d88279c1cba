package com.redmadrobot.app.presentation.search

import com.redmadrobot.app.presentation.create_order.search.SearchView

/**
 * Address list of the favourite-address screens: the search list with a loading state.
 */
interface FavoriteAddressView : SearchView {

    fun showLoading()

    fun hideLoading()
}
