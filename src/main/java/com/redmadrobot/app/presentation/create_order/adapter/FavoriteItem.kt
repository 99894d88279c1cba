/*
 * Displays one saved favourite as a title with an optional description. The title comes from the
 * NamedPoint itself, and the description is built from its point using the view's context, so it
 * can use the app's resources.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.getFavouriteDescription
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.model.NamedPoint
import kotlinx.android.synthetic.main.item_create_order_favorite.view.*
import ru.rutaxi.vezet.R

class FavoriteItem(
    val favorite: NamedPoint
) : d_2<i>() {
    override fun M_(): Int = R.layout.item_create_order_favorite

    override fun a(viewHolder: i, i: Int) {
        val itemView = viewHolder.itemView
        val title = favorite.getTitle()
        val description = favorite.point.getFavouriteDescription(itemView.context)

        itemView.item_create_order_favourite_title.text = title
        itemView.item_create_order_favourite_description.apply {
            text = description
            // A blank description hides its view so the title stands alone in the row.
            setVisible(description.isNotBlank())
        }
    }
}
