/*
 * Binds a placeholder row for the bank card list: M_ returns its layout resource id, and each bind
 * through a starts the shimmer on the row's ShimmerView.
 */
package com.redmadrobot.app.presentation.bankcard.list

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.widgets.four_state.ShimmerView
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class BankCardLoadingItem : d_2<i>() {

    override fun M_(): Int {
        return R.layout.item_bank_card_loading
    }

    override fun a(viewHolder: i, position: Int) {
        with(viewHolder.itemView) {
            findViewById<ShimmerView>(ResourceIds.ViewIds.item_bank_card_loading).startShimmer()
        }
    }
}
