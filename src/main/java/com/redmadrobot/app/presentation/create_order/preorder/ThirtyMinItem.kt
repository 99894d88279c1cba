/*
 * Pre-order time option that gives its parent the thirty-minute title.
 */
package com.redmadrobot.app.presentation.create_order.preorder

import ru.rutaxi.vezet.R

class ThirtyMinItem(checked: Boolean): PreOrderTimeItem(checked) {
    override val titleRes: Int
        get() = R.string.pre_order_dialog_thirty_min
}
