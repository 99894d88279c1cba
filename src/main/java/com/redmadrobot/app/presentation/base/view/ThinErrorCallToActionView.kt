/*
 * Custom FrameLayout that inflates a thin error layout with a message text and a button, fills
 * both from XML attributes when present, and forwards button clicks to a replaceable callback. The
 * click listener is installed once in init and reads the action field on every click. So setAction
 * can change or clear the handler later without rebinding, and a null action makes clicks do
 * nothing.
 */
package com.redmadrobot.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.redmadrobot.resources.ResourceIds.Styleables
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class ThinErrorCallToActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var action: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_error_call_to_action_thin, this, true)
        if (attrs != null) {
            val styledAttrs =
                context.obtainStyledAttributes(attrs, Styleables.ThinErrorCallToActionView)
            // indexCount counts only attributes actually set in XML, so an absent text leaves the
            // layout's own default in place.
            for (i in 0 until styledAttrs.indexCount) {
                // Attribute index 0 holds the button text, index 1 the message text
                when (val attr = styledAttrs.getIndex(i)) {
                    0 -> setButtonText(styledAttrs.getString(attr))
                    1 -> setText(styledAttrs.getString(attr))
                }
            }
            // The TypedArray is recycled right after reading and is not used afterward.
            styledAttrs.recycle()
        }

        findViewById<TextView>(ViewIds.view_error_call_to_action_button).setOnClickListener {
            action?.invoke()
        }
    }

    fun setText(text: String) {
        findViewById<TextView>(ViewIds.view_error_call_to_action_text).text = text
    }

    fun setText(@StringRes resId: Int) {
        findViewById<TextView>(ViewIds.view_error_call_to_action_text).setText(resId)
    }

    private fun setButtonText(text: String) {
        findViewById<TextView>(ViewIds.view_error_call_to_action_button).text = text
    }

    fun setAction(action: (() -> Unit)?) {
        this.action = action
    }
}
