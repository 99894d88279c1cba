package com.redmadrobot.app.presentation.checkout

import com.redmadrobot.app.model.NamedPoint

/**
 * Parent of a [FavoriteDialog]: told which favourite the user confirmed to delete.
 */
interface FavoriteView {

    fun onItemDeleteRequested(favorite: NamedPoint, index: Int)
}
