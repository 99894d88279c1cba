/*
 * Bottom sheet that reports a destination change error and offers two buttons. The first calls the
 * host's onConfirm and then dismisses; the second only dismisses. The host listener is resolved in
 * onCreate, so button actions depend on that step having run.
 */
package com.redmadrobot.app.presentation.order_status.dialog

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class DestinationChangeDialog : ActionBottomSheet() {
    companion object {
        fun createInstance() = DestinationChangeDialog()
    }

    private lateinit var onConfirmListener: OnConfirmListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment takes precedence over the hosting context; if neither implements
        // OnConfirmListener, creation fails with IllegalStateException instead of failing later on
        // a tap.
        onConfirmListener = (parentFragment as? OnConfirmListener)
            ?: context as? OnConfirmListener
            ?: throw IllegalStateException("Parent is not a ${OnConfirmListener::class.java.name}")
    }

    override val dialogTag: String get() = javaClass.name

    override val title: String get() = context
        .getString(R.string.destination_change_error_title)

    override val message: String? get() = context
        .getString(R.string.destination_change_error_message)

    override val buttons: List<DialogButtonConfig> get() = listOf(
        DialogButtonConfig(
            label = context.getString(R.string.common_error_button),
            action = {
                onConfirmListener.onConfirm()
                dismiss()
            }
        ),
        DialogButtonConfig(
            label = context.getString(R.string.common_cancel),
            action = {
                dismiss()
            }
        )
    )

    interface OnConfirmListener {
        fun onConfirm()
    }
}
