/*
 * Animates the where button row between a fixed compact size and nearly the full width of the
 * list. A bind stores the row view for collapse and expand to use later. Each of them sets the
 * flag first and returns early while no view is stored, so the next bind applies full width from
 * the flag alone.
 */
package com.redmadrobot.app.presentation.create_order.shortcuts

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.util.dpToPx
import ru.rutaxi.vezet.R

class WhereButtonItem: d_2<i>() {

    /**
     * Stays null until the first bind, and collapse and expand change nothing visible while it is
     * null.
     */
    private var view: View? = null
    private var expanded: Boolean = false

    override fun M_(): Int {
        return R.layout.item_where_button
    }

    override fun a(viewHolder: i, position: Int) {
        view = viewHolder.itemView
        if(expanded)
            setFullWidth(viewHolder.itemView)
    }

    /**
     * Sets the row and its button to match parent in one step, without animation.
     */
    private fun setFullWidth(view: View) {
        val parent = view.layoutParams
        parent.width = ViewGroup.MarginLayoutParams.MATCH_PARENT
        val button = view.findViewById<TextView>(R.id.item_where_button)
        val layoutParams = button.layoutParams
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT
        view.requestLayout()
    }

    fun collapse() {
        expanded = false
        val animateButton = view?.findViewById<TextView>(R.id.item_where_button) ?: return
        val layoutParams = animateButton.layoutParams
        val set = AnimatorSet()
        // Width and height animate together over 500 ms to 156 by 56 dp. They start from the
        // current values, or from 0 when layout params are missing.
        val animator = ValueAnimator.ofInt(layoutParams?.width ?: 0, dpToPx(156))
        val heightAnimator = ValueAnimator.ofInt(layoutParams?.height ?: 0, dpToPx(56))

        animator.addUpdateListener {
            layoutParams?.width = it.animatedValue as Int
            animateButton.requestLayout()
        }
        heightAnimator.addUpdateListener {
            layoutParams?.height = it.animatedValue as Int
            animateButton.requestLayout()
        }
        set.duration = 500
        set.playTogether(animator, heightAnimator)
        set.start()
    }

    fun expand() {
        expanded = true
        val animateButton = view?.findViewById<TextView>(R.id.item_where_button) ?: return
        val layoutParams = animateButton.layoutParams
        // Stretches the button to the list width minus the side insets
        val parent: RecyclerView = view?.parent as? RecyclerView ?: return
        // Example: if dpToPx(16) gives 32, a 720 px list makes the button 688 px wide. Only the
        // width animates here, and nothing runs outside a RecyclerView.
        val animator = ValueAnimator.ofInt(layoutParams?.width ?: 0, parent.width - dpToPx(16))
        animator.addUpdateListener {
            layoutParams?.width = it.animatedValue as Int
            animateButton.requestLayout()
        }
        animator.duration = 500
        animator.start()
    }

    companion object
}
