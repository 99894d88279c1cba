/*
 * A coach card for the bank-card step, built on OnBoardingBaseView. The constructor inflates the
 * action layout, reads the margin attribute and then wires the views, in that order. The
 * base-class hooks overridden here fade in, hide and remove the action button. setUpBankCardCoach
 * switches the message, button label and image between an add-card variant and a select-card
 * variant, depending on whether a card is given.
 */
package com.redmadrobot.app.presentation.base.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import android.animation.AnimatorListenerAdapter
import com.redmadrobot.app.util.fadeIn
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeInvisible
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.ui.R.id as ViewIds
import com.redmadrobot.ui.R.styleable as ViewStyleable
import ru.rutaxi.vezet.R

class OnBoardingBankCoachView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OnBoardingBaseView(context, set, defStyleAttr) {

    init {
        inflate(context, R.layout.view_on_boarding_coach_action, this)
        applyAttributes(set)
        setupViews()
    }

    override fun setupViews() {
        super.setupViews()
        // A click runs action and then onHide, so the caller's action happens before the hide
        // callback. Either one may be null and is then skipped.
        findViewById<TextView>(ViewIds.view_on_boarding_coach_action).setOnClickListener {
            action?.invoke()
            onHide?.invoke()
        }
    }

    override fun collapse() {
        super.collapse()
        findViewById<TextView>(ViewIds.view_on_boarding_coach_action).makeGone()
    }

    /**
     * Fades the button in over 300. The start listener makes it visible first, because
     * hideControls leaves it invisible and a fade on an invisible view would not show.
     */
    override fun createControlsShowAnimator(): ObjectAnimator {
        return findViewById<TextView>(ViewIds.view_on_boarding_coach_action).fadeIn(300L).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    findViewById<TextView>(ViewIds.view_on_boarding_coach_action).makeVisible()
                }
            })
        }
    }

    override fun hideControls() {
        findViewById<TextView>(ViewIds.view_on_boarding_coach_action).makeInvisible()
    }

    /**
     * A null card selects the add-card strings and icon. Any non-null card, whatever it contains,
     * selects the select-card ones.
     */
    fun setUpBankCardCoach(card: BankCard?) {
        findViewById<TextView>(ViewIds.view_on_boarding_coach_text).text = resources.getString(
            when (card) {
                null -> R.string.bank_card_add_coach
                else -> R.string.bank_card_select_coach
            }
        )
        findViewById<TextView>(ViewIds.view_on_boarding_coach_action).text = resources.getString(
            when (card) {
                null -> R.string.bank_card_add_coach_button
                else -> R.string.bank_card_select_coach_button
            }
        )
        findViewById<ImageView>(ViewIds.view_on_boarding_coach_image).setImageResource(when (card) {
            null -> R.drawable.ic_bank_card_add
            else -> R.drawable.ic_bank_card_use
        })
    }

    private fun applyAttributes(set: AttributeSet?) {
        val array = context.obtainStyledAttributes(set, ViewStyleable.OnBoardingBankCoachView)
        // Reads index 3 of the styleable, and a missing value gives 0. toInt truncates, so 12.75
        // becomes 12.
        totalMargin = array.getDimension(3, 0f).toInt()
        array.recycle()
    }
}
