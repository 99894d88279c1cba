/*
 * Full-screen dialog for typing a free-text order comment. It is prefilled with the current
 * comment and hands the result to the parent fragment. newInstance stores the existing comment in
 * the arguments, and onStart stretches the window. onViewCreated wires two exits: tapping the
 * outer container closes without reporting, and the button reports the text.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.redmadrobot.app.util.getStringOrDefault
import com.redmadrobot.app.util.hideKeyboard
import com.redmadrobot.app.util.tapEditText
import com.redmadrobot.resources.ResourceIds.ViewIds
import ru.rutaxi.vezet.R

class EnterCommentDialog : DialogFragment() {
    companion object {
        fun newInstance(currentComment: String?): EnterCommentDialog =
            EnterCommentDialog().also {
                it.arguments = Bundle().apply {
                    if (currentComment != null) {
                        // Skipped for a null comment, so the key is absent and the field stays
                        // empty; the key must match the one read in onViewCreated.
                        putString("current_city", currentComment)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog's window can exist, so the card fills the screen in
        // both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_enter_comment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Acts as cancel: it hides the keyboard while the EditText is still attached and makes no
        // listener call.
        view.findViewById<FrameLayout>(ViewIds.enter_comment_dialog_container).setOnClickListener {
            hideKeyboard(view.findViewById<EditText>(ViewIds.enter_comment_dialog_edit_text))
            dismiss()
        }

        val currentComment = arguments.getStringOrDefault("current_city", null)
        if (currentComment != null) {
            view.findViewById<EditText>(ViewIds.enter_comment_dialog_edit_text)
                .setText(currentComment)
        }

        view.findViewById<Button>(ViewIds.enter_comment_dialog_button).setOnClickListener {
            hideKeyboard(view.findViewById<EditText>(ViewIds.enter_comment_dialog_edit_text))
            dismiss()

            // Blank input such as "   " becomes null, so the listener gets null for no comment
            // rather than whitespace; the text is read after dismiss was requested.
            val comment = view.findViewById<EditText>(ViewIds.enter_comment_dialog_edit_text).text.toString()
            (parentFragment as? EnterCommentListener)?.onCommentEntered(comment = comment.ifBlank { null })
        }

        tapEditText(view.findViewById<EditText>(ViewIds.enter_comment_dialog_edit_text))
    }
}
