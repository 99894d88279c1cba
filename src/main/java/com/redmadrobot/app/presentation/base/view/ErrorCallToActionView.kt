/*
 * Shows a message and a button inflated from view_error_call_to_action. Both texts can be set from
 * XML attributes or from code, and a button click is forwarded to a replaceable callback.
 */
package com.redmadrobot.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.redmadrobot.ui.R.id as ViewIds
import com.redmadrobot.ui.R.styleable as ViewStyleable
import ru.rutaxi.vezet.R

class ErrorCallToActionView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {

    /**
     * Stays null until setAction is called; while it is null, button clicks do nothing.
     */
    private var action: (() -> Unit)? = null

    init {
        LayoutInflater.from(getContext())
            .inflate(R.layout.view_error_call_to_action, this, true)
        set?.let {
            val array = context.obtainStyledAttributes(set, ViewStyleable.ErrorCallToActionView)
            // Only attributes present in the set are visited. getIndex returns the styleable
            // index, so index 0 sets the button text and index 1 sets the message.
            for (index in 0 until array.indexCount) {
                when (val attr = array.getIndex(index)) {
                    0 -> array.getString(attr)?.let { setButtonText(it) }
                    1 -> array.getString(attr)?.let { setText(it) }
                }
            }
            array.recycle()
        }
        findViewById<Button>(ViewIds.view_error_call_to_action_button).setOnClickListener { action?.invoke() }
    }

    fun setText(text: String) {
        findViewById<TextView>(ViewIds.view_error_call_to_action_text).text = text
    }

    fun setText(text: Int) {
        findViewById<TextView>(ViewIds.view_error_call_to_action_text).setText(text)
    }

    /**
     * This String overload is private and is used only while parsing attributes; outside callers
     * have the resource-id version.
     */
    private fun setButtonText(text: String) {
        findViewById<Button>(ViewIds.view_error_call_to_action_button).text = text
    }

    fun setButtonText(text: Int) {
        findViewById<Button>(ViewIds.view_error_call_to_action_button).setText(text)
    }

    fun setAction(newAction: (() -> Unit)?) {
        action = newAction
    }
}
