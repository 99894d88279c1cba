// Stand-in for input-mask-android's MaskedTextChangedListener (com.redmadrobot.inputmask, not
// served): keeps an EditText formatted by a Mask as the user types, and reports the typed value.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

open class MaskedTextChangedListener(
    format: String,
    private val autocomplete: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String)
    }

    private val mask = Mask(format)
    private var caretPosition = 0
    private var deleting = false
    private var formatting = false

    fun placeholder(): String = mask.placeholder()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        deleting = before > 0 && count == 0
        caretPosition = if (deleting) start else start + count
        listener?.onTextChanged(s, start, before, count)
    }

    /**
     * The mask and the value callback run here, after the edit, while the library's listener
     * applies the mask and calls ValueListener in onTextChanged and only writes the text back
     * here.
     */
    override fun afterTextChanged(edit: Editable?) {
        if (formatting || edit == null) return
        format(edit.toString(), caretPosition, autocomplete && !deleting)
        listener?.afterTextChanged(edit)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && autocomplete) {
            val text = field.text.toString()
            format(text, text.length, true)
        }
    }

    private fun format(text: String, caret: Int, complete: Boolean) {
        val result = mask.apply(CaretString(text, caret), complete)
        formatting = true
        field.setText(result.formattedText.string)
        field.setSelection(result.formattedText.caretPosition.coerceIn(0, field.text.length))
        formatting = false
        valueListener?.onTextChanged(result.complete, result.extractedValue)
    }
}
