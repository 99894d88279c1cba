/*
 * A text view that picks a pixel text size between minTextSize and maxTextSize so the text fits
 * within maxLines. Fitting happens each time text is set while the view has a width. fitTextSize
 * works on a copy of the paint and starts from the current size. It moves halfway toward the
 * minimum when the text clearly overflows, steps down one pixel when a StaticLayout check shows
 * overflow, and moves halfway toward the maximum when there is room. onLayout turns a WRAP_CONTENT
 * width into MATCH_PARENT, because fitting depends on a width that does not follow the text.
 */
package com.redmadrobot.core_ui.views

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import com.redmadrobot.core_ui.R
import com.redmadrobot.core_ui.util.getDimenPx
import kotlin.math.roundToInt

class AutoSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Px
    private val maxTextSize: Int
    @Px
    private val minTextSize: Int

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AutoSizeTextView,
            defStyleAttr,
            R.style.AutoSizeTextView
        )
        maxTextSize =
            a.getDimenPx(R.styleable.AutoSizeTextView_maxTextSize, R.dimen.autosize_default_max, context)
        minTextSize =
            a.getDimenPx(R.styleable.AutoSizeTextView_minTextSize, R.dimen.autosize_default_min, context)
        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The first pass with WRAP_CONTENT skips layout, rewrites the width and requests a new
        // layout.
        if (layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            requestLayout()
            return
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val width = width
        // Text set before the first layout, when width is 0, keeps the current size without
        // fitting.
        if (width > 0 && text != null) {
            val textPaint = TextPaint(paint)
            val calculatedSize = fitTextSize(minTextSize, maxTextSize, textPaint, text)
            // Sizes are compared as whole pixels, so a difference of less than a pixel does not
            // resize.
            if (textSize.toInt() != calculatedSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedSize.toFloat())
            }
        }

        super.setText(text, type)
    }

    @Px
    private fun fitTextSize(
        @Px minimalSize: Int,
        @Px maximalSize: Int,
        textPaint: TextPaint,
        text: CharSequence
    ): Int {
        // Estimates the number of rows as the single-line text width over the view width: 900 px
        // of text in a 300 px view gives 3.
        val ratio = textPaint.measureText(text, 0, text.length) / width
        val rows = maxLines

        // message fits into one row with maximal size
        if (textPaint.textSize.toInt() == maximalSize && ratio < 1) {
            return maximalSize
        }

        return when {
            // do not fit message to rows
            ratio > rows -> {
                if (textPaint.textSize.toInt() == minimalSize) {
                    return minimalSize
                }

                val previousSize = textPaint.textSize.toInt()
                // Halves the gap to the minimum: from 40 with a minimum of 12 this gives 26, and
                // the recursion caps the maximum at 40.
                val newSize = ((previousSize - minimalSize).toFloat() / 2 + minimalSize).toInt()
                textPaint.textSize = newSize.toFloat()
                fitTextSize(minimalSize, previousSize, textPaint, text)
            }

            // do not know for sure if message fit to rows
            ratio > rows - 0.3F -> {
                // When the ratio is within 0.3 of the row count, for example 1.8 for 2 rows, word
                // wrapping may add a line, so a real layout at this width counts the lines.
                val fits = StaticLayout(
                    text,
                    textPaint,
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1F,
                    0F,
                    true
                ).lineCount <= rows

                if (!fits) {
                    val newSize = textPaint.textSize.toInt() - 1
                    textPaint.textSize = newSize.toFloat()
                    fitTextSize(minimalSize, newSize, textPaint, text)
                } else {
                    textPaint.textSize.toInt()
                }
            }

            // message fit to rows, need to check what is the biggest one
            ratio < rows -> {
                if (textPaint.textSize.toInt() == maximalSize) {
                    return maximalSize
                }

                val previousSize = textPaint.textSize.toInt()
                // Halves the gap to the maximum: from 20 with a maximum of 40 this gives 30, and
                // the recursion raises the minimum to 20.
                val newSize =
                    (maximalSize - (maximalSize.toFloat() - previousSize.toFloat()) / 2).roundToInt()
                textPaint.textSize = newSize.toFloat()
                fitTextSize(previousSize, maximalSize, textPaint, text)
            }

            else -> {
                // should not ever happen
                throw IllegalStateException("Must not be reached")
            }
        }
    }

    private companion object
}
