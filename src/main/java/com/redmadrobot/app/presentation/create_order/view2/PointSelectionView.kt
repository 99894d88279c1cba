package com.redmadrobot.app.presentation.create_order.view2

import com.app.registry.i
import com.redmadrobot.app.presentation.create_order.adapter.item.OptionItem

/**
 * Extends i with an option list, the pre-order time selection and its reset.
 */
interface PointSelectionView : i {

    fun showOptionsList(items: List<@JvmSuppressWildcards OptionItem>)

    fun showPreOrderTimeSelection(position: Int)

    fun cleanPreOrder()
}
