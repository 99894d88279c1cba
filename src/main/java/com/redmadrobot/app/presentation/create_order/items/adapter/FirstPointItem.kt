/*
 * A row for the route's first point. It reuses PointItem's binding for the letter badge and
 * address. It then fills a comment view from the point's entrance value and sends taps on that
 * view to the edit callback.
 */
package com.redmadrobot.app.presentation.create_order.items.adapter

import android.widget.TextView
import com.redmadrobot.app.extensions.getEnter
import com.redmadrobot.app.util.numericConfirmText
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.resources.R.id as ViewIds
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

/**
 * Элемент отвечающий за первую точку маршрута (точку отправления) заказа
 */
class FirstPointItem(
    point: FullInfoPoint,
    private val editClickAction: () -> Unit
) : PointItem(point) {

    override fun getLayout(): Int = R.layout.ab_item_confirm_order_first_point

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // Runs first so the shared badge and address are set before the comment view is filled.
        super.bind(viewHolder, position)

        val point = fullInfoPoint
        val enter = point.getEnter()

        viewHolder.itemView.apply {
            val comment: TextView = findViewById(ViewIds.item_confirm_order_comment)
            // A non-blank entrance value is formatted by numericConfirmText. A blank one falls
            // back to a fixed prompt string.
            val commentText = if (enter.isNotBlank()) {
                numericConfirmText(context, enter)
            } else {
                resources.getString(R.string.ab_confirm_screen_enter)
            }
            comment.text = commentText
            comment.setOnClickListener { editClickAction.invoke() }
        }
    }
}
