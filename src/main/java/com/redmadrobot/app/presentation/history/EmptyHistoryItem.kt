package com.redmadrobot.app.presentation.history

import com.f.a.d_2
import com.f.a.i

/**
 * Ячейка с пустой версткой, ничего не отображает.
 */
internal class EmptyHistoryItem : d_2<i>() {

    override fun M_(): Int = ru.rutaxi.vezet.R.layout.item_empty

    /**
     * There are no views or listeners to set, so binding changes nothing.
     */
    override fun a(viewHolder: i, position: Int) = Unit
}
