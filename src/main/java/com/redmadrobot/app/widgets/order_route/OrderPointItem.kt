/*
 * Binds a route row for one FullInfoPoint: a visible letter, the point's title as address text,
 * and a favorite button shown according to isFavoriteVisible. Its binding runs after the base's,
 * so it overrides the base's hidden favorite button.
 */
package com.redmadrobot.app.widgets.order_route

import android.view.View
import com.f.a.i
import com.redmadrobot.app.App
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.point.FullInfoPoint
import kotlinx.android.synthetic.main.item_order_point.view.*

abstract class OrderPointItem(
    private var fullInfoPoint: FullInfoPoint,
    private var isFavoriteVisible: Boolean,
    private var onFavoriteClickListener: (FullInfoPoint) -> Unit,
    hasPrevious: Boolean,
    hasNext: Boolean
) : BaseOrderPointItem(hasPrevious, hasNext) {

    override fun a(viewHolder: i, position: Int) {
        super.a(viewHolder, position)
        viewHolder.itemView.apply {
            item_order_point_favorite.setVisible(isFavoriteVisible)
            // A point already marked favorite shows a disabled button, so the click listener set
            // below only fires for points that are not yet favorite.
            item_order_point_favorite.isEnabled = !fullInfoPoint.isFavorite
            item_order_point_favorite.setOnClickListener { onFavoriteClickListener(fullInfoPoint) }
            item_order_point_text_address.text = fullInfoPoint.getTitle(App.appContext)
        }
    }

    override fun bindLabels(view: View) = view.run {
        item_order_point_letter.makeVisible()
        item_order_point_count.makeGone()
        item_order_point_hourly.makeGone()
    }
}
