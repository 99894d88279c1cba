package com.redmadrobot.app.presentation.checkout

import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * Favourite addresses list, as its generated ListPresenter replays it.
 */
interface FavoriteListView : MessageView {
    fun deleteSuccess(position: Int)
    fun showContent(items: List<NamedPoint>)
    fun showLoading()
    fun showStub()
    fun showError()
    fun showFastenStub()
    fun showMessageOnDeleteSuccess()
    fun showProgress()
    fun hideProgress()
}
