/*
 * Loading row: it only supplies `item_history_loading`, and `a` changes nothing in the view.
 */
package com.redmadrobot.app.presentation.history

import com.f.a.d_2
import com.f.a.i

class LoadingHistoryItem : d_2<i>() {

    override fun M_(): Int = ru.rutaxi.vezet.R.layout.item_history_loading

    override fun a(viewHolder: i, position: Int) = Unit
}
