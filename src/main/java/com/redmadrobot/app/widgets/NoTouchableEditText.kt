package com.redmadrobot.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class NoTouchableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Skips all EditText touch handling and reports the event unhandled, so a touch never places
     * the cursor here.
     */
    override fun onTouchEvent(event: MotionEvent?) = false
}
