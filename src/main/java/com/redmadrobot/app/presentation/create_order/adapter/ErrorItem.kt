/*
 * Error row for the order search list: its a override puts the optional action and a
 * resource-based message onto the ThinErrorCallToActionView, and M_ returns
 * item_explorer_order_search_error.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.App
import com.redmadrobot.app.presentation.base.view.ThinErrorCallToActionView
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class ErrorItem(
    private val action: (() -> Unit)?,
    private val errorTextResource: Int
) : d_2<i>() {

    override fun a(viewHolder: i, position: Int) {
        viewHolder.itemView.findViewById<ThinErrorCallToActionView>(ResourceIds.ViewIds.item_explorer_order_search_error_view).setAction(action)
        // The text is resolved through App.context, so errorTextResource must be a string id; an
        // unknown id makes getString throw.
        viewHolder.itemView.findViewById<ThinErrorCallToActionView>(ResourceIds.ViewIds.item_explorer_order_search_error_view).setText(App.context.resources.getString(errorTextResource))
    }

    override fun M_(): Int = R.layout.item_explorer_order_search_error
}
