/*
 * Error row whose button calls `retryListener` on each click.
 */
package com.redmadrobot.app.presentation.history

import android.widget.Button
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.resources.ResourceIds

class HistoryErrorItem : d_2<i>() {

    /**
     * Read at click time, so it can be set after the row is drawn; when null, a click does
     * nothing.
     */
    var retryListener: (() -> Unit)? = null

    override fun M_(): Int = ru.rutaxi.vezet.R.layout.item_history_error

    override fun a(viewHolder: i, position: Int) {
        val view = viewHolder.itemView

        view.findViewById<Button>(ResourceIds.ViewIds.item_history_error_button).setOnClickListener { retryListener?.invoke() }
    }
}
