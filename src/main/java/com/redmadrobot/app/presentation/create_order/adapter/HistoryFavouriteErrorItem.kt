/*
 * Shared error row for history and favourites. It passes onReloadListener to the error view as its
 * action and sets the message from errorTextResource, which must be a string resource id.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.App
import kotlinx.android.synthetic.main.item_create_order_history_favourite_error.view.*
import ru.rutaxi.vezet.R

class HistoryFavouriteErrorItem(
    private val onReloadListener: () -> Unit,
    private val errorTextResource: Int
) : d_2<i>() {
    override fun M_(): Int = R.layout.item_create_order_history_favourite_error

    override fun a(viewHolder: i, i: Int) {
        val view = viewHolder.itemView

        with(view.item_create_order_history_favourite_error) {
            setAction(onReloadListener)
        }

        // The message is resolved through App.context rather than the view's own context, and it
        // is set again on every fill.
        viewHolder.itemView.item_create_order_history_favourite_error.setText(App.context.resources.getString(errorTextResource))
    }
}
