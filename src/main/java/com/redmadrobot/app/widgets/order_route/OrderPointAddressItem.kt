/*
 * Binds the route's start point on top of the OrderPointItem binding: it clears the row
 * background, sets letter 0 and shows the entrance text only when fullInfoPoint.enter is not
 * blank. The same hasAddress check drives two margins, a smaller top margin on the label container
 * and an extra top margin on the address text through getExtraTopMargin, so the row stays aligned
 * when the entrance line appears.
 */
package com.redmadrobot.app.widgets.order_route

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.f.a.i
import com.redmadrobot.app.App
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.numericConfirmText
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.point.FullInfoPoint
import kotlinx.android.synthetic.main.item_order_point.view.*
import ru.rutaxi.vezet.R

class OrderPointAddressItem(
    private val context: Context,
    private val fullInfoPoint: FullInfoPoint,
    isFavoriteVisible: Boolean,
    onFavoriteClickListener: (FullInfoPoint) -> Unit,
    hasPrevious: Boolean,
    hasNext: Boolean
) : OrderPointItem(fullInfoPoint, isFavoriteVisible, onFavoriteClickListener, hasPrevious, hasNext) {

    override fun a(viewHolder: i, position: Int) {
        super.a(viewHolder, position)
        viewHolder.itemView.apply {
            background = null
            item_order_point_letter.text =  getCyrillicLetter(0)
            // Runs after super.a, so it replaces the top margin the base set from hasPrevious. It
            // is a separate private method from the base's, which moves the address text instead.
            applyLabelMargin(this)
            item_order_point_text_enter.text = numericConfirmText(this@OrderPointAddressItem.context, fullInfoPoint.enter)
            item_order_point_text_enter.setVisible(hasAddress())
        }
    }

    override fun getExtraTopMargin(): Int {
        return if (hasAddress()) {
            App.appContext.resources.getDimension(R.dimen.order_address_vertical_margin).toInt()
        } else {
            0
        }
    }

    private fun hasAddress(): Boolean = !fullInfoPoint.enter.isNullOrBlank()

    private fun applyLabelMargin(view: View) = view.run {
        (item_order_point_label_container.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            App.appContext.resources.getDimension(
                if (hasAddress()) R.dimen.order_point_vertical_margin_small
                else R.dimen.order_point_vertical_margin
            ).toInt()
    }
}
