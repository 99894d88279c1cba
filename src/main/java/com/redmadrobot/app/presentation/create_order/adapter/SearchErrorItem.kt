/*
 * Error row for address search results. It wires onReloadListener as the retry action and shows
 * the message named by errorTextResource.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.App
import kotlinx.android.synthetic.main.item_create_order_search_error.view.*
import ru.rutaxi.vezet.R

class SearchErrorItem(
    private val onReloadListener: () -> Unit,
    private val errorTextResource: Int
) : d_2<i>() {
    override fun M_(): Int = R.layout.item_create_order_search_error

    override fun a(viewHolder: i, i: Int) {
        val view = viewHolder.itemView

        with(view.item_explorer_order_search_error_view) {
            setAction(onReloadListener)
        }

        // The message is looked up via App.context, so errorTextResource must be a string id, or
        // getString throws Resources.NotFoundException.
        viewHolder.itemView.item_explorer_order_search_error_view.setText(App.context.resources.getString(errorTextResource))
    }
}
