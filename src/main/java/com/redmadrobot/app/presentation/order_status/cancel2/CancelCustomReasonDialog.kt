/*
 * Shows a full-screen dialog with a text field for a free-form cancel reason and hands the entered
 * text back to its parent fragment. The CustomReasonListener interface is the only way out: the
 * confirm button reads the field, turns blank text into null and calls the parent if it implements
 * that interface. Tapping either the outer container or the button hides the keyboard and
 * dismisses the dialog, but only the button reports a value.
 */
package com.redmadrobot.app.presentation.order_status.cancel2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.redmadrobot.app.util.hideKeyboard
import com.redmadrobot.app.util.tapEditText
import com.redmadrobot.resources.R.id as ViewIds
import ru.rutaxi.vezet.R

class CancelCustomReasonDialog : DialogFragment() {

    companion object {

        /**
         * The arguments are set to an empty Bundle, so the dialog carries no input state.
         */
        fun create(): CancelCustomReasonDialog {
            val dialog = CancelCustomReasonDialog()

            val args = Bundle()
            dialog.arguments = args

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the CardDialog theme
        // does not apply.
        setStyle(0, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(context).inflate(R.layout.dialog_order_cancel_custom_reason, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FrameLayout>(ViewIds.order_cancel_custom_reason_dialog_container)
            .setOnClickListener {
                val editText = requireView().findViewById<EditText>(ViewIds.order_cancel_custom_reason_dialog_edit_text)
                hideKeyboard(editText)
                dismiss()
            }
        requireView().findViewById<Button>(ViewIds.order_cancel_custom_reason_dialog_button).setOnClickListener {
            val editText = requireView().findViewById<EditText>(ViewIds.order_cancel_custom_reason_dialog_edit_text)
            hideKeyboard(editText)
            dismiss()

            // A reason made only of whitespace, such as three spaces, is reported as null; any
            // other text is passed on unchanged and untrimmed.
            val text = editText.text.toString()
            (parentFragment as? CustomReasonListener)?.onCustomReasonEntered(if (text.isBlank()) null else text)
        }

        val editText = requireView().findViewById<EditText>(ViewIds.order_cancel_custom_reason_dialog_edit_text)
        tapEditText(editText)
    }

    interface CustomReasonListener {

        fun onCustomReasonEntered(reason: String?)
    }
}
