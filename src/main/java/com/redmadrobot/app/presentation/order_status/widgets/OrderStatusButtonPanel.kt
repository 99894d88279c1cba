/*
 * Builds a panel of up to three buttons (cancel, share and details) whose visibility is read once
 * from an XML integer attribute at construction. Each button click is forwarded to a nullable
 * lambda property that callers assign later, so a click with no lambda set does nothing. Child
 * lookups go through a lazily created id-to-view cache. Drawing clips the children to a shape with
 * only the bottom corners rounded.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.redmadrobot.app.extensions.getDimenInPx
import com.redmadrobot.app.extensions.inflate
import com.redmadrobot.app.util.hasFlag
import com.redmadrobot.app.util.setVisible
import ru.rutaxi.vezet.R
import com.redmadrobot.resources.R as ResourcesR

class OrderStatusButtonPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are read at click time, not captured, so they can be set or replaced after
     * construction.
     */
    var onDetailsClickListener: (() -> Unit)? = null
    var onCancelClickListener: (() -> Unit)? = null
    var onShareClickListener: (() -> Unit)? = null

    /**
     * This must be initialized before cornerRadii, which copies it into the bottom corners.
     */
    private val cornerRadius: Float = context.getDimenInPx(R.dimen.card_corner_radius).toFloat()

    /**
     * This is declared above init, so its null initializer runs before the init block's lookups
     * fill it rather than after.
     */
    private var viewCache: HashMap<Int, View>? = null

    init {
        this.inflate(R.layout.view_order_status_button_panel, true)
        // Index 0 in getInt is the first attribute of this styleable. When that attribute is
        // absent, the value falls back to 0.
        this.context.theme.obtainStyledAttributes(
            attrs,
            ResourcesR.styleable.OrderStatusButtonPanel, defStyleAttr, 0
        ).run {
            // Bit flags of the visible buttons: 4 - cancel, 2 - share, 1 - details
            val visibleButtons = getInt(0, 0)
            findCachedView<ConstraintLayout>(ResourcesR.id.view_order_status_button_cancel)
                .setVisible(visibleButtons hasFlag 0b100)
            findCachedView<ConstraintLayout>(ResourcesR.id.view_order_status_button_share)
                .setVisible(visibleButtons hasFlag 0b010)
            findCachedView<ConstraintLayout>(ResourcesR.id.view_order_status_button_details)
                .setVisible(visibleButtons hasFlag 0b001)
            recycle()
        }
        findCachedView<ConstraintLayout>(ResourcesR.id.view_order_status_button_cancel).setOnClickListener {
            onCancelClickListener?.invoke()
        }
        findCachedView<ConstraintLayout>(ResourcesR.id.view_order_status_button_share).setOnClickListener {
            onShareClickListener?.invoke()
        }
        findCachedView<ConstraintLayout>(ResourcesR.id.view_order_status_button_details).setOnClickListener {
            onDetailsClickListener?.invoke()
        }
    }

    private val clipPath = Path()
    /**
     * This comes from the canvas size on the first non-editor draw and is reused for every later
     * draw.
     */
    private var bounds: RectF? = null
    /**
     * There are eight values, an x and a y radius for each corner, as Path.addRoundRect expects.
     */
    private val cornerRadii = floatArrayOf(
        0f, 0f, // Top left
        0f, 0f, // Top right
        cornerRadius, cornerRadius, cornerRadius, cornerRadius // Bottom right, bottom left
    )

    override fun dispatchDraw(canvas: Canvas) {
        if (isInEditMode) {
            super.dispatchDraw(canvas)
            return
        }
        val rect = bounds ?: RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()).also { bounds = it }
        // The clip set here applies to everything the children draw afterwards, which cuts their
        // content at the rounded bottom corners.
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    /**
     * Calls findViewById only on the first lookup of an id and serves later lookups from the
     * cache. The cast to T is unchecked.
     */
    private fun <T> findCachedView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        @Suppress("UNCHECKED_CAST")
        return cache.getOrPut(id) { findViewById(id) } as T
    }

    private companion object
}
