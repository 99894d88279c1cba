package com.redmadrobot.app.presentation.favorites.list

import android.view.View
import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.taxi.feedback.ProblemDetails

interface FavoriteListView : MessageView {

    fun showFavorite(addressName: ProblemDetails)

    fun showFavorites(addresses: List<ProblemDetails>)

    fun setFooterView(view: View)

    fun showEmpty()

    fun showError()

    /**
     * Calls are expected in pairs with hideLoading, around a list request.
     */
    fun showLoading()

    fun hideLoading()
}
