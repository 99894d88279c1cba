/*
 * Renders one favourite as a list row. Each delegate instance holds its own NamedPoint and
 * listener, so the content comes from that field, not from the position. The name row shows the
 * title, and the description row hides when blank. Delete clicks pass the delegate itself to the
 * listener. Row clicks report no favourite at all.
 */
package com.redmadrobot.app.presentation.favorites.adapter

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.extensions.getFavouriteDescription
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.model.NamedPoint
import kotlinx.android.synthetic.main.item_favorite.view.*
import ru.rutaxi.vezet.R

class FavoriteAdapterDelegate(
        private val favorite: NamedPoint,
        private val favoriteItemDeleteListener: FavoriteDeleteListener
) : d_2<i>() {

    override fun M_(): Int = R.layout.item_favorite

    /**
     * The name row shows the favourite's name, and the second row shows the point description.
     */
    override fun a(viewHolder: i, position: Int) {
        // The click listeners are set again on every bind, replacing any from an earlier binding
        // of the same view.
        with(viewHolder.itemView) {
            val address = favorite.getTitle()
            val enter = favorite.point.getFavouriteDescription(context)

            item_favorite_name.text = address
            item_favorite_desc.text = enter
            item_favorite_desc.setVisible(!enter.isBlank())

            item_favorite_delete.setOnClickListener {
                // The delegate is passed along with the favourite, so the listener can tell which
                // row asked to be deleted.
                favoriteItemDeleteListener.onDeleteClick(favorite, this@FavoriteAdapterDelegate)
            }

            item_favorite_root.setOnClickListener {
                // Unlike delete, this callback carries no favourite.
                favoriteItemDeleteListener.onFavoriteClick()
            }
        }
    }

    interface FavoriteDeleteListener {

        fun onDeleteClick(favorite: NamedPoint, adapterDelegate: FavoriteAdapterDelegate)

        fun onFavoriteClick()
    }
}
