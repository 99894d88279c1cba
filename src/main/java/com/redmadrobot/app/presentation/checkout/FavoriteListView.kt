package com.redmadrobot.app.presentation.checkout

import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * View of the favourites list with deletion (the members ListPresenter carries).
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
