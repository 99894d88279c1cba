/*
 * A frame layout that measures itself as a square by passing one dimension's measure spec as both
 * width and height. The square_by attribute chooses the smaller spec size (the default), the
 * height or the width.
 */
package com.redmadrobot.core_ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.redmadrobot.core_ui.R

class SquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val squareBy: Int

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SquareFrameLayout,
            defStyleAttr,
            0
        )
        squareBy = a.getInt(R.styleable.SquareFrameLayout_square_by, MIN)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (squareBy) {
            MIN -> {
                // The chosen spec is reused whole, mode included: width AT_MOST 300 with height
                // EXACTLY 500 measures as 300 by 300, both AT_MOST.
                if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec)
                } else {
                    super.onMeasure(heightMeasureSpec, heightMeasureSpec)
                }
            }
            HEIGHT -> super.onMeasure(heightMeasureSpec, heightMeasureSpec)
            WIDTH -> super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    // values of the square_by attribute
    private companion object {
        const val MIN = 0
        const val WIDTH = 1
        const val HEIGHT = 2
    }

}
