/*
 * Starts a drag of a destination point row on long click and records its position as the selected
 * index in DragEvents.
 */
package com.redmadrobot.app.presentation.base_order.view.drag

import android.content.Context
import android.view.View
import com.redmadrobot.app.presentation.base_order.view.EditToPointView

class DragStartListener(
        private val context: Context,
        private val itemView: EditToPointView,
        private val position: Int
) : View.OnLongClickListener {

    /**
     * The row view travels as local state with no clip data; returning true consumes the long
     * click.
     */
    override fun onLongClick(view: View?): Boolean {
        val shadowBuilder = PointDragShadowBuilder(context, itemView)
        view?.startDrag(
                null,
                shadowBuilder,
                itemView,
                View.DRAG_FLAG_OPAQUE
        )
        DragEvents.selectIndex(position)
        return true
    }
}
