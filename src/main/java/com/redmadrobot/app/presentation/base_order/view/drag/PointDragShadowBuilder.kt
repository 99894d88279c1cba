/*
 * Draws the drag shadow for a point row: the row itself, a divider line across its top edge and a
 * shadow drawable strip just below it. The touch point is placed at the row's drag icon, so the
 * shadow follows the finger from there.
 */
package com.redmadrobot.app.presentation.base_order.view.drag

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.view.View
import ru.rutaxi.vezet.R

class PointDragShadowBuilder(
        private val context: Context,
        view: View
) : View.DragShadowBuilder(view) {

    /**
     * The shadow is the row height plus the strip. For example, a 360x56 row with an 8 px strip, a
     * 24 px icon and 16 px padding gives size 360x64 and touch point (360 - (12 + 16), 64 / 2) =
     * (332, 32). Nothing is set when shadowSize is null.
     */
    override fun onProvideShadowMetrics(shadowSize: Point?, touchPoint: Point?) {
        shadowSize?.let {
            shadowSize.set(view.width, view.height + getShadowSize())
            touchPoint?.set(
                    shadowSize.x - getTouchOffset(),
                    shadowSize.y / 2
            )
        }
    }

    /**
     * The row is drawn first, so the divider and the strip are painted over it.
     */
    override fun onDrawShadow(canvas: Canvas?) {
        super.onDrawShadow(canvas)
        drawDivider(canvas)
        drawShadow(canvas)
    }

    private fun getTouchOffset(): Int { // offset from the right edge to the center of the drag icon
        return (context.resources.getDimension(R.dimen.edit_point_drag_icon_size) / 2 +
                context.resources.getDimension(R.dimen.edit_point_item_horizontal_padding)).toInt()
    }

    private fun drawDivider(canvas: Canvas?) {
        Paint().apply {
            strokeWidth = context.resources.getDimension(R.dimen.edit_point_item_divider)
            color = context.resources.getColor(R.color.C2)
            canvas?.drawLine(
                    0f,
                    0f,
                    view.width * 1f,
                    0f,
                    this
            )
        }
    }

    private fun drawShadow(canvas: Canvas?) {
        context.resources.getDrawable(R.drawable.destination_point_shadow).apply {
            setBounds(
                    0,
                    view.height,
                    view.width,
                    view.height + getShadowSize()
            )
            draw(canvas)
        }
    }

    private fun getShadowSize() =
            context.resources.getDimension(R.dimen.edit_point_item_shadow).toInt()
}
