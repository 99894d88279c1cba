package com.redmadrobot.app.widgets

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.app.util.setVisible
import kotlinx.android.synthetic.main.view_explorer_search.view.*
import ru.rutaxi.vezet.R

class ExplorerSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_explorer_search, this)

        // Sets the button's starting visibility from any text already present; the watcher below
        // keeps it in sync afterwards.
        setupCloseButton()
        view_explorer_search_edit_text.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Any character counts, whitespace included, so the button shows for a field
                // holding only spaces.
                val nonEmpty = editable.isNotEmpty()
                view_explorer_search_close_button.setVisible(nonEmpty)
            }
        })
    }

    fun addTextChangeWatcher(textChangeWatcher: SimpleTextWatcher) =
        view_explorer_search_edit_text.addTextChangedListener(textChangeWatcher)

    fun setText(text: String) = view_explorer_search_edit_text.setText(text)

    fun setHint(hintResId: Int) = view_explorer_search_edit_text.setHint(hintResId)

    fun getText(): Editable = view_explorer_search_edit_text.text

    fun setText(value: Editable) = view_explorer_search_edit_text.setText(value)

    fun setSelection(index: Int) = view_explorer_search_edit_text.setSelection(index)

    private fun setupCloseButton() {
        view_explorer_search_close_button.setVisible(view_explorer_search_edit_text.text.isNotEmpty())
        view_explorer_search_close_button.setOnClickListener {
            // Clearing the Editable triggers the watcher above, which hides this button again.
            view_explorer_search_edit_text.text.clear()
        }
    }

    fun setOnFocusChangeAction(action: () -> Unit) {
        // Replaces any earlier focus listener; the action runs only when focus is gained.
        view_explorer_search_edit_text.onFocusChangeListener = FocusChangeListener(action)
    }
}
