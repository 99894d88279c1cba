/*
 * Row view for one destination in an editable route, showing its title, an optional drag handle
 * and a delete button. Once the row sits in its parent, setupDragAndDrop makes the handle start a
 * drag on long click, the delete button call onPointDelete, and the row report drag events using
 * its index among its siblings.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.content.Context
import android.os.Build
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.presentation.base_order.address.BaseEditToPointsFragment.Companion.dragListener
import com.redmadrobot.app.presentation.base_order.address.BaseEditToPointsFragment.Companion.createDragEvent as obtainDragEvent
import com.redmadrobot.app.presentation.base_order.view.drag.DragEvents
import com.redmadrobot.app.presentation.base_order.view.drag.DragStartListener
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class EditToPointView(
    context: Context,
    val point: FullInfoPoint,
    val onPointDelete: ((FullInfoPoint, Int) -> Unit),
    private val draggable: Boolean
) : FrameLayout(context) {

    init {
        inflate(context, R.layout.view_edit_to_point, this)
        bindPoint()
    }

    fun bindPoint() {
        findViewById<TextView>(ViewIds.view_edit_to_point_name).text =
            point.getTitle(context)
        findViewById<ImageView>(ViewIds.view_edit_to_point_drag).setVisible(draggable)
    }

    fun setupDragAndDrop() {
        // The index is read only once, so the handlers use the position the row had when this ran;
        // the row needs a parent ViewGroup, or the cast in getPosition throws.
        val currentPosition = this.getPosition()
        findViewById<ImageView>(ViewIds.view_edit_to_point_drag).apply {
            setOnLongClickListener(DragStartListener(context, this@EditToPointView, currentPosition))
        }
        findViewById<ImageView>(ViewIds.view_edit_to_point_delete).apply {
            setOnClickListener { onPointDelete(point, currentPosition) }
        }

        setOnDragListener(object : OnDragListener {
            private var lastY = 0f

            // Returning true for every event keeps this row receiving the drag. Entering the row
            // publishes its index through DragEvents, and each location update records the y used
            // on exit.
            override fun onDrag(view: View?, currentEvent: DragEvent?) = true.apply {
                when (currentEvent?.action) {
                    DragEvent.ACTION_DRAG_ENTERED -> DragEvents.emitIndex(
                        currentPosition
                    )
                    DragEvent.ACTION_DRAG_LOCATION -> lastY = currentEvent!!.y
                    // Only on Android N, leaving the first row through its top half or the last
                    // row through its bottom half ends the drag: a synthetic ACTION_DRAG_ENDED
                    // goes to the shared dragListener, and the drag is cancelled.
                    DragEvent.ACTION_DRAG_EXITED -> if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N &&
                        isDropAtEdge(lastY)
                    ) {
                        dragListener
                            .onDrag(
                                view,
                                obtainDragEvent(DragEvent.ACTION_DRAG_ENDED)
                            )
                        view?.updateDragShadow(DragShadowBuilder())
                        view?.cancelDragAndDrop()
                    }
                }
            }
        })
    }

    /**
     * With height 100, y 30 counts only for the first row and y 70 only for the last; exactly 50
     * matches neither.
     */
    private fun isDropAtEdge(y: Float) = (y < height / 2f && isFirst()) || (y > height / 2f && isLast())

    fun setInvisibleOverlay(isInvisible: Boolean) {
        findViewById<FrameLayout>(ViewIds.view_edit_to_point_invisible).apply {
            setVisible(!isInvisible)
        }
    }

    private fun isFirst() = getPosition() == 0

    private fun isLast() = getPosition() == (parent as ViewGroup).run { childCount - 1 }

    /**
     * Linear search over the parent's children; it returns -1 if the row is not among them.
     */
    private fun getPosition(): Int = (parent as ViewGroup).run {
        repeat(childCount) { position -> if (getChildAt(position) == this@EditToPointView) return position }
        return -1
    }
}
