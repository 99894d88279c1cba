/*
 * Pre-order time option whose row shows the another-time title string.
 */
package com.redmadrobot.app.presentation.create_order.preorder

import ru.rutaxi.vezet.R

class AnotherTimeItem(checked: Boolean): PreOrderTimeItem(checked) {
    override val titleRes: Int
        get() = R.string.pre_order_dialog_another_time
}
