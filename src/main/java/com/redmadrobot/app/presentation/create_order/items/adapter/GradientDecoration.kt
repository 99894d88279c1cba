/*
 * An item decoration for the order's route list. getItemOffsets reserves dividerWidth pixels under
 * qualifying rows, and onDraw paints a two-colour line in that gap. Both go through
 * shouldDrawDivider, so the reserved space and the drawn lines agree. onDrawOver fades the top or
 * bottom edge with one shared gradient drawable when rows are scrolled out past that side. The
 * drawable is loaded on first use.
 */
package com.redmadrobot.app.presentation.create_order.items.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.extensions.getDrawableCompat
import com.redmadrobot.app.util.dpToPx
import com.redmadrobot.app.util.floatDpToPx
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import ru.rutaxi.vezet.R

/**
 * Задает отрисовку декоратора для RecyclerView с точками назначения заказа
 */
class GradientDecoration(
    private val context: Context,
    private val adapter: GroupAdapter<ViewHolder>
) : RecyclerView.ItemDecoration() {

    /**
     * One dp in pixels. It is the bottom offset reserved under a row and also the accent line's
     * stroke width.
     */
    private val dividerWidth = dpToPx(1).toFloat()
    private val dividerPaint = Paint().apply {
        // The grey stroke is half a dp, thinner than the gap it sits in.
        strokeWidth = floatDpToPx(0.5f).toFloat()
        color = ContextCompat.getColor(context, R.color.C2)
    }

    private val accentPaint = Paint().apply {
        strokeWidth = dividerWidth
        color = ContextCompat.getColor(context, R.color.C0)
    }

    /**
     * NONE skips locking. The drawable is created on the first gradient draw, and its bounds are
     * reset before every use.
     */
    private val gradient by lazy(LazyThreadSafetyMode.NONE) {
        context.getDrawableCompat(R.drawable.gradient_c0)!!
    }

    private val gradientHeight =
        context.resources.getDimensionPixelSize(R.dimen.order_points_gradient_height)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            // Only attached child views are visited, so rows that are not laid out get no divider
            // drawn.
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                if (shouldDrawDivider(parent.getChildLayoutPosition(view))) {
                    drawDivider(c, view)
                }
            }
        } catch (ignored: Exception) {
            // ошибки отрисовки игнорируются
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        try {
            val position = parent.getChildLayoutPosition(view)

            if (shouldDrawDivider(position)) {
                // The reserved gap matches drawDivider, which centres its line at view.bottom +
                // dividerWidth / 2.
                outRect.bottom = dividerWidth.toInt()
            }
        } catch (ignored: Exception) {
            // ошибки расчета отступов игнорируются
        }
    }

    // Декорация для фейдинга скрола для списка виджета с точками назначения.
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // Gradients need visible-position queries, so any other layout manager skips them.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        // The top fade appears once the first row has scrolled out, meaning the first visible
        // position is 1 or more.
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            drawTopGradient(canvas)
        }

        // The bottom fade appears while the last adapter item is not fully shown. For example,
        // with 5 items and last visible position 3, the check 3 < 4 draws it.
        if (layoutManager.findLastVisibleItemPosition() < adapter.itemCount - 1) {
            drawBottomGradient(canvas)
        }
    }

    private fun drawTopGradient(canvas: Canvas) {
        val saveCount: Int = canvas.save()
        try {
            // The drawable is laid out against the bottom edge and the canvas is turned 180
            // degrees about its centre, so it appears flipped at the top.
            canvas.rotate(180f, canvas.width / 2f, canvas.height / 2f)
            gradient.setBounds(
                0,
                canvas.height - gradientHeight,
                canvas.width,
                canvas.height
            )
            gradient.draw(canvas)
        } finally {
            // Restoring to the saved count undoes the rotation even if drawing throws, so the
            // bottom gradient and later drawing are not affected.
            canvas.restoreToCount(saveCount)
        }
    }

    private fun drawBottomGradient(canvas: Canvas) {
        val saveCount: Int = canvas.save()
        try {
            gradient.setBounds(
                0,
                canvas.height - gradientHeight,
                canvas.width,
                canvas.height
            )
            gradient.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Рисует линию, отделяющую текущую точку назначения заказа
     */
    private fun drawDivider(canvas: Canvas, view: View) {
        // Read on every call. The line from 0 to this margin uses the accent paint, and the rest
        // up to the row width uses the grey paint.
        val dividerStartMargin: Float =
            context.resources.getDimension(R.dimen.ab_item_start_margin)

        // Centres the line in the gap from getItemOffsets. For example, with a 3 px gap and a row
        // bottom of 100, y is 101.5.
        val dividerStartY: Float = view.bottom + dividerWidth / 2
        val dividerStopX: Float = view.width * 1f
        val dividerStopY: Float = dividerStartY

        canvas.drawLine(dividerStartMargin, dividerStartY, dividerStopX, dividerStopY, dividerPaint)
        canvas.drawLine(0f, dividerStartY, dividerStartMargin, dividerStopY, accentPaint)
    }

    /**
     * @return true если разделитель должен быть нарисован
     */
    private fun shouldDrawDivider(index: Int): Boolean {
        // Because && binds tighter than ||, this means: any intermediate point, or a first point
        // whose next item is not AddFirstDestinationItem. A last point never gets a divider.
        return adapter.getItem(index) is IntermediatePointItem ||
                adapter.getItem(index) is FirstPointItem
                && adapter.getItem(index + 1) !is AddFirstDestinationItem
    }
}
