/*
 * Shows a route row for an hourly order: after the base binding runs, the address text is replaced
 * with the hourly-order string, and bindLabels hides the letter and count labels and shows the
 * hourly icon instead.
 */
package com.redmadrobot.app.widgets.order_route

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.f.a.i
import com.redmadrobot.app.App
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

internal class HourlyOrderViewHolder(
	hasPrevious: Boolean,
	hasNext: Boolean) : BaseOrderPointItem(hasPrevious, hasNext)
{
	override fun a(viewHolder: i, position: Int)
	{
		// The base call runs first, so the hourly string written below is the last value set on
		// the address view.
		super.a(viewHolder, position)
		with(viewHolder.itemView)
		{
			findViewById<TextView>(ViewIds.item_order_point_text_address).text = App.appContext.resources.getString(R.string.hourly_order)
		}
	}

	override fun bindLabels(view: View)
	{
		with(view)
		{
			findViewById<TextView>(ViewIds.item_order_point_letter).makeGone()
			findViewById<TextView>(ViewIds.item_order_point_count).makeGone()
			findViewById<ImageView>(ViewIds.item_order_point_hourly).makeVisible()
		}
	}
}
