/*
 * Binds one route point row with its letter, and makes the row act as an edit button only when the
 * point is editable. Views are recycled across items, so each bind resets the click listener,
 * background and clickability in both branches. The row's first background is cached in a weak
 * per-view map, so an editable item bound after a non-editable one (which set the background to
 * null) can still restore it.
 */
package com.redmadrobot.app.widgets.order_route

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.f.a.i
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R
import java.util.WeakHashMap

internal class OrderPointViewHolder(
	private val letter: String,
	private val fullInfoPoint: FullInfoPoint,
	isFavoriteVisible: Boolean,
	onFavoriteClickListener: (point: FullInfoPoint) -> Unit,
	hasPrevious: Boolean,
	hasNext: Boolean,
	private val editable: Boolean,
	private val onEditClickListener: ((point: FullInfoPoint) -> Unit)?)
	: OrderPointItem(fullInfoPoint, isFavoriteVisible, onFavoriteClickListener, hasPrevious, hasNext)
{
	private var rippleBg: Drawable? = null

	private companion object
	{
		// Original backgrounds kept per view, so items created later can restore them
		private val rippleBgs = WeakHashMap<View, Drawable>()
	}

	override fun a(viewHolder: i, position: Int)
	{
		super.a(viewHolder, position)
		with(viewHolder.itemView)
		{
			// Remember the original (ripple) background so it can be restored after being cleared
			if (rippleBg == null)
			{
				// A background still on the view is stored in the map. If an earlier bind cleared
				// it, the stored one for this view is used instead, and rippleBg stays null only
				// if neither exists.
				rippleBg = background?.also { rippleBgs[this] = it } ?: rippleBgs[this]
			}
			
			findViewById<TextView>(ViewIds.item_order_point_letter).text = letter
			findViewById<TextView>(ViewIds.item_order_point_text_enter).makeGone()
			findViewById<ImageView>(ViewIds.item_order_point_edit).setVisible(editable)
			
			if (editable)
			{
				setOnClickListener {
					onEditClickListener?.invoke(fullInfoPoint)
				}
				if (rippleBg != null) background = rippleBg
				findViewById<TextView>(ViewIds.item_order_point_text_enter).apply {
					setText(R.string.route_view_edit_subtitle)
					makeVisible()
				}
			}
			else
			{
				setOnClickListener(null)
				background = null
			}
			isClickable = editable
		}
	}
}
