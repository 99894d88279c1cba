package com.redmadrobot.app.presentation.checkout

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.model.point.FullInfoPoint

/**
 * View of the screens that add one point to the favourites (the members its view states carry).
 */
interface AddFavoriteView : MessageView {

    fun showLoading()

    fun hideLoading()

    fun showPointInfo(fullInfoPoint: FullInfoPoint)
}
