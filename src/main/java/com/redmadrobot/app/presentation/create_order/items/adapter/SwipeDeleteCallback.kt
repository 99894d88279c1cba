package com.redmadrobot.app.presentation.create_order.items.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.presentation.create_order.adapter.ab_route_test.AbRouteGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

/**
 * An ItemTouchHelper callback that lets route rows be reordered by dragging up or down and removed
 * by swiping left. getMovementFlags enables both only for intermediate points and removable last
 * points. Moves and swipes are forwarded, by adapter position, to the AbRouteGroup that owns the
 * first adapter item. During a swipe it paints a background and a delete icon under the row.
 * clearView notifies the owner when each drag or swipe ends.
 */
@Suppress("MagicNumber")
class SwipeDeleteCallback(
    private val context: Context,
    private val adapter: GroupAdapter<ViewHolder>,
    private val onItemInteractionStop: () -> Unit
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    ItemTouchHelper.LEFT
) {

    /**
     * The bitmap is decoded once per callback instance and reused on every swipe frame.
     */
    private val deleteIcon =
        BitmapFactory.decodeResource(context.resources, R.drawable.ico_delete_white)
    private val iconMargin: Float by lazy {
        context.resources.getDimension(R.dimen.ab_swipe_to_delete_icon_margin)
    }
    private val bitmapPaint = Paint()
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.C4)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val pointItem = try {
            adapter.getItem(viewHolder.adapterPosition)
        } catch (e: Exception) {
            // A holder whose position no longer maps to an item, for example NO_POSITION during
            // removal, gets no movement at all.
            return 0
        }
        // Only these rows can be dragged or swiped. Every other row, including a non-removable
        // last point, returns 0.
        return if (pointItem is IntermediatePointItem ||
            (pointItem is LastPointItem && pointItem.isRemovable)) {

            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT
            )
        } else {
            0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The group is found through item 0, so the route group must own the first adapter row, or
        // the cast throws.
        val points: AbRouteGroup =
            adapter.getGroup(adapter.getItem(0)) as AbRouteGroup

        // Returning true tells ItemTouchHelper that the move was applied, so it keeps dragging
        // from the new position.
        points.movePoint(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val points: AbRouteGroup =
            adapter.getGroup(adapter.getItem(0)) as AbRouteGroup

        // The swiped row is removed through the group, not the adapter, so the group decides how
        // the list updates.
        points.removePoint(viewHolder.adapterPosition)
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Position 0 is never a drop target, so no dragged row can take the first slot.
        return target.adapterPosition != 0
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )

        val itemView = viewHolder.itemView

        // Dragging gets only the default translation from super. The background and icon are drawn
        // only while swiping.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fills the row's full bounds; it is drawn under the row views, so only the strip the
            // swiped row uncovers shows.
            c.drawRect(
                itemView.left.toFloat(),
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                backgroundPaint
            )

            // Centres the icon vertically. For example, a 120 px row with a 48 px icon puts it 36
            // px below the top.
            val top: Float =
                itemView.top + (itemView.height - deleteIcon.height) / 2f
            // Places the icon iconMargin inside the row's right edge, which is the side a left
            // swipe uncovers.
            val left: Float =
                itemView.right - deleteIcon.width - iconMargin

            c.drawBitmap(deleteIcon, left, top, bitmapPaint)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Called after the default cleanup when a drag or swipe ends, so the callback fires once
        // per finished interaction.
        onItemInteractionStop.invoke()
    }
}
