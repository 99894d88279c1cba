/*
 * An EditText with a clear button and an optional point label. It also passes text, selection,
 * text watchers, Rx text changes and focus listeners through to that inner field. The init block
 * inflates the layout first, because every later step looks views up by id. It then reads the
 * point flag from XML, applies point mode and wires the clear button. The clear button is shown
 * only while the text is not empty.
 */
package com.redmadrobot.app.widgets

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.resources.ResourceIds.OrderStatusButtonPanelStyleable
import com.redmadrobot.resources.ResourceIds.ViewIds
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import ru.rutaxi.vezet.R

class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set from XML by readAttributes before init applies it, and replaced at runtime by
     * setIsPoint.
     */
    private var isPoint = false

    fun setIsPoint(isPoint: Boolean) {
        this.isPoint = isPoint
        setPointMode(isPoint)
    }

    /**
     * The getter returns the field's live Editable, so changes to it, like setText, reach the text
     * watchers.
     */
    var text: Editable
        get() = findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).text
        set(value) = findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).setText(value)

    init {
        inflate(context, R.layout.view_search_edit_text, this)
        readAttributes(attrs)
        setPointMode(isPoint)
        setupClearButton()
        findViewById<EditText>(ViewIds.view_search_edit_text_edit_text)
            .addTextChangedListener(object : SimpleTextWatcher() {
                // Runs after each edit, including setText and the clear button, so the button
                // hides as soon as the field becomes empty.
                override fun afterTextChanged(editable: Editable) {
                    val clearButton = findViewById<ImageView>(ViewIds.view_explorer_search_close_button)
                    clearButton.setVisible(editable.isNotEmpty())
                }
            })

    }

    fun addTextChangeWatcher(textChangeWatcher: SimpleTextWatcher) {
        findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).addTextChangedListener(textChangeWatcher)
    }

    fun textChanges(): Observable<CharSequence> {
        return findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).textChanges()
    }

    fun setText(text: String) {
        findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).setText(text)
    }

    fun setSelection(position: Int) {
        findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).setSelection(position)
    }

    private fun setupClearButton() {
        val clearButton = findViewById<ImageView>(ViewIds.view_explorer_search_close_button)
        // The initial state must be set here, because the watcher added in init only reacts to
        // later edits.
        clearButton.setVisible(findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).text.isNotEmpty())
        // Clearing the Editable sets off the watcher, which then hides this button.
        clearButton.setOnClickListener { findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).text.clear() }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // A view built in code has no attrs, so isPoint keeps its default of false.
        attrs?.let { nnAttrs ->
            val typedArray = context.obtainStyledAttributes(nnAttrs, OrderStatusButtonPanelStyleable.SearchEditText)
            // Reads index 0 of the SearchEditText styleable array, with false when the attribute
            // is absent.
            isPoint = typedArray.getBoolean(0, false)
            typedArray.recycle()
        }
    }

    private fun setPointMode(point: Boolean) {
        val editText = findViewById<EditText>(ViewIds.view_search_edit_text_edit_text)
        val startPadding = if (point) {
            context.resources.getDimension(R.dimen.search_edit_text_start_padding).toInt()
        } else {
            0
        }
        // Only the first padding argument changes with point mode; the other three keep their
        // current values.
        editText.setPadding(startPadding, editText.paddingTop, editText.paddingEnd, editText.paddingBottom)

        val pointLabel = findViewById<TextView>(ViewIds.view_search_edit_text_point_label)
        pointLabel.setVisible(point)
    }

    /**
     * The same listener goes on this container and on the inner EditText, so it may be called for
     * either view.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(onFocusChangeListener)
        findViewById<EditText>(ViewIds.view_search_edit_text_edit_text).onFocusChangeListener = onFocusChangeListener
    }
}
