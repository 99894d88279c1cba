/*
 * Declares the calls a presenter uses to show the favourites screen: a loading state, the
 * favourites with their address details, a stub with or without those details, or an empty-list
 * error.
 */
package com.redmadrobot.app.presentation.checkout

import com.redmadrobot.app.data.FavoriteAddress
import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * View of the favourite address list (the members ContentPresenter carries).
 */
interface ContentView : MessageView {

    fun showLoading()

    fun hideLoading()

    fun showContent(favorites: List<FavoriteAddress>, details: List<Address2>)

    fun showStub(favorites: List<FavoriteAddress>)

    fun showStubWithContent(favorites: List<FavoriteAddress>, details: List<Address2>)

    fun showEmptyError()
}
