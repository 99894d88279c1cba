package com.redmadrobot.app.presentation.checkout

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.model.point.FullInfoPoint

/**
 * Screen that shows one point to be added to favourites, as its generated ViewStates replay it.
 */
interface AddFavoriteView : MessageView {
    fun showLoading()
    fun hideLoading()
    fun showPointInfo(point: FullInfoPoint)
}
