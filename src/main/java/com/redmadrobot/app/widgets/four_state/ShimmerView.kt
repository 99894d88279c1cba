/*
 * A placeholder frame that inflates the layout named by its styleable attribute into itself. It
 * implements ShimmerControl by running the blink animation on the whole frame. Without attrs, or
 * without that attribute, construction throws IllegalArgumentException, so the single-argument
 * constructor always fails.
 */
package com.redmadrobot.app.widgets.four_state

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr), ShimmerControl {

    /**
     * Loaded once per instance and reused by every startShimmer call.
     */
    private val blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink)

    init {
        val layoutId: Int

        if (attrs != null) {
            val array: TypedArray = context.obtainStyledAttributes(
                attrs,
                ResourceIds.OrderStatusButtonPanelStyleable.ShimmerView
            )

            // Index 0 of the ShimmerView styleable holds the layout to inflate
            layoutId = (0 until array.indexCount).map {
                array.getIndex(it)
            }.fold(-1) { acc, index ->
                when (index) {
                    0 -> array.getResourceId(index, -1)
                    else -> acc
                }
            }
            array.recycle()
        } else {
            layoutId = -1
        }

        if (layoutId == -1) throw IllegalArgumentException("layoutId should be specified")

        val inflater = LayoutInflater.from(context)
        inflater.inflate(layoutId, this, true)
    }

    override fun startShimmer() {
        this.startAnimation(blinkAnimation)
    }

    override fun stopShimmer() {
        // Clears the running blink animation, which stops the shimmer.
        clearAnimation()
    }
}
