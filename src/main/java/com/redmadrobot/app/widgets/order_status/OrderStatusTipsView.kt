/*
 * Shows a row of tip choices for an order, each one a TipView, together with a custom-tip button
 * and a success panel. setData and setStatus store their inputs and call refresh. refresh clears
 * the row, rebuilds it from the fixed percent steps, toggles the panels, reattaches click handlers
 * and reapplies the stored selection. selectedTipPosition is the shared state: clicks, refresh and
 * state restore all write it through setSelectedTipViewPosition, which also fires the tips
 * listener. getTipsSize reads the sum of the child at that index. A tips listener set after
 * setData misses the notification from that refresh.
 */
package com.redmadrobot.app.widgets.order_status

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.resources.ResourceIds.ViewIds
import com.redmadrobot.geo.Currency
import ru.rutaxi.vezet.R
import kotlin.math.max
import kotlin.math.roundToInt

class OrderStatusTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Order amount that the percent steps are applied to; it stays 0 until setData runs.
     */
    private var orderSum: Int = 0

    /**
     * minTip and maxTip are the inclusive bounds a nonzero percent tip must fall within to get its
     * own view, and they are also the fallback sums in buildTipViews.
     */
    private var minTip: Int = 0

    private var maxTip: Int = 0

    private var customTipsClickListener: (() -> Unit)? = null

    private var tipsViewClickListener: (() -> Unit)? = null

    /**
     * Decides which of the tips layout and the success layout is visible on each refresh.
     */
    private var success: Boolean = false

    /**
     * Index into the tips container's children; it is kept across refreshes and saved in
     * SavedState.
     */
    private var selectedTipPosition: Int = 0

    private var currency: Currency = Currency.RUB

    init {
        inflate(context, R.layout.view_tips, this)
    }

    /**
     * Every write of the index notifies the tips listener, including the writes made by refresh
     * and by state restore.
     */
    private fun setSelectedTipViewPosition(selectedTipViewPosition: Int) {
        this.selectedTipPosition = selectedTipViewPosition
        tipsViewClickListener?.invoke()
    }

    override fun onSaveInstanceState(): Parcelable {
        // Only the selection index is stored on top of the base state; the tip views are rebuilt
        // from setData.
        return SavedState(super.onSaveInstanceState()!!).apply {
            selectedPosition = this@OrderStatusTipsView.selectedTipPosition
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Only the index and the listener are updated here; the highlight follows at the next
            // refresh, which reapplies this index.
            setSelectedTipViewPosition(state.selectedPosition)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setData(
        orderSum: Int,
        minTip: Int,
        maxTip: Int,
        currency: Currency,
    ) {
        this.orderSum = orderSum
        this.minTip = minTip
        this.maxTip = maxTip
        this.currency = currency

        refresh()
    }

    fun setStatus(success: Boolean) {
        this.success = success
        refresh()
    }

    fun setOnCustomTipsButtonClick(onCustomTipsButtonClick: () -> Unit) {
        this.customTipsClickListener = onCustomTipsButtonClick
    }

    fun setOnTipsViewClick(onTipsViewClick: () -> Unit) {
        this.tipsViewClickListener = onTipsViewClick
    }

    /**
     * Returns 0 when no child sits at the selected index, because getChildAt gives null out of
     * range; the zero-tip view also yields 0.
     */
    fun getTipsSize(): Int {
        val tipView = findViewById<LinearLayout>(ViewIds.view_tips_views_container)
            .getChildAt(selectedTipPosition) as TipView?
        return tipView?.sum ?: 0
    }

    private fun setTipsStatus(success: Boolean) {
        findViewById<RelativeLayout>(ViewIds.view_tips_layout)
            .setVisible(!success)
        findViewById<LinearLayout>(ViewIds.view_tips_success_layout)
            .setVisible(success)
    }

    private fun refresh() {
        // Old views are removed first, so repeated setData or setStatus calls do not append a
        // second row.
        findViewById<LinearLayout>(ViewIds.view_tips_views_container).removeAllViews()

        buildTipViews()
        setTipsStatus(success)
        setClickListeners()
        // If the rebuilt row has fewer views than the remembered index, no view is highlighted.
        updateSelection(selectedTipPosition)
    }

    private fun buildTipViews() {
        var containValidTip = false
        var sum = 0
        // Steps without a minSumByPercent entry are skipped. The 0 step always adds a 0 view at
        // index 0, and other steps are added at their step index only inside minTip..maxTip.
        // Example: orderSum 300, minTip 10, maxTip 40 gives sums 15, 30 and 45, so the views are
        // 0, 15 and 30.
        percentSteps.forEachIndexed { index, percent ->
            val minSum = minSumByPercent[percent] ?: return@forEachIndexed
            sum = calculateTipSum(percent, minSum)
            if (sum != 0) {
                if (sum in minTip..maxTip) {
                    addTipView(sum, index)
                    // The 0 view sets this to false, and every later added view is nonzero, so it
                    // ends true exactly when some percent tip was accepted.
                    containValidTip = sum != 0
                }
            } else {
                addTipView(sum, index)
                containValidTip = sum != 0
            }
        }
        // With no accepted tip, one fallback is appended: maxTip if the last computed sum overshot
        // maxTip, otherwise minTip. Example: orderSum 300, minTip 50, maxTip 200 gives 15, 30 and
        // 45, all rejected, so 50 follows the 0 view.
        if (!containValidTip) {
            val defaultTipSum = if (sum > maxTip) {
                maxTip
            } else {
                minTip
            }
            addTipView(defaultTipSum, findViewById<LinearLayout>(ViewIds.view_tips_views_container).childCount)
        }
    }

    private fun addTipView(sum: Int, position: Int) {
        findViewById<LinearLayout>(ViewIds.view_tips_views_container)
            .addView(TipView(context, sum, currency), position)
    }

    private fun setClickListeners() {
        for (i in 0 until findViewById<LinearLayout>(ViewIds.view_tips_views_container).childCount) {
            findViewById<LinearLayout>(ViewIds.view_tips_views_container)
                .getChildAt(i)
                .setOnClickListener {
                    updateSelection(i)
                }
        }
        findViewById<TextView>(ViewIds.view_tips_custom).setOnClickListener {
            // The listener is read at click time, so it may be set before or after refresh.
            customTipsClickListener?.invoke()
        }
    }

    private fun updateSelection(selectedId: Int) {
        for (i in 0 until findViewById<LinearLayout>(ViewIds.view_tips_views_container).childCount) {
            val v = findViewById<LinearLayout>(ViewIds.view_tips_views_container).getChildAt(i)
            // Only TipView children are toggled, which triggers their restyling in
            // TipView.setSelected.
            if (v is TipView) {
                v.isSelected = i == selectedId
            }
        }

        setSelectedTipViewPosition(selectedId)
    }

    /**
     * Calculates tip sum as a percent of the order sum, rounded to a multiple of 5 and not less than min sum
     * @param percent Percent of the order sum
     * @param minSum Min accepted sum, 0 means no tip
     * @return Calculated tip sum
     */
    private fun calculateTipSum(percent: Float, minSum: Int): Int {
        if (minSum == 0) return 0
        // Example: orderSum 40 at 5% gives 2 / 5 = 0.4, which rounds to 0, so max(0, 5) returns 5;
        // orderSum 70 gives 0.7, which rounds to a sum of 5.
        val rounded = (percent * orderSum / 5).roundToInt() * 5
        return max(rounded, minSum)
    }

    /**
     * The selection index is parcelled after the base view state, so writeToParcel and the Parcel
     * constructor must keep the same order.
     */
    class SavedState : View.BaseSavedState {

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android requires to read
             * Parcelable classes.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }

        var selectedPosition = 0

        constructor(superState: Parcelable) : super(superState) {}

        private constructor(`in`: Parcel) : super(`in`) {
            selectedPosition = `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedPosition)
        }

        private class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(`in`: Parcel): SavedState {
                return SavedState(`in`)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        /* % to min sum */
        private val minSumByPercent = hashMapOf(
            0f to 0,
            0.05f to 5,
            0.10f to 10,
            0.15f to 15
        )

        /**
         * This order sets the row order and the child index each tip is inserted at.
         */
        private val percentSteps = listOf(0f, 5 / 100f, 10 / 100f, 15 / 100f)
    }
}
