package com.redmadrobot.app.presentation.order_status.dialog

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class PriceChangeDialog : ActionBottomSheet() {
    companion object {
        fun createInstance() = PriceChangeDialog()
    }

    private lateinit var onConfirmListener: OnContinueListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment wins over the host context. Creation throws if neither implements
        // OnContinueListener, so button actions never see it uninitialised.
        onConfirmListener = (parentFragment as? OnContinueListener)
            ?: context as? OnContinueListener
            ?: throw IllegalStateException("Parent is not a ${OnContinueListener::class.java.name}")
    }

    override fun getDialogTag(): String = javaClass.name

    override fun getTitle(): String = context
        .getString(R.string.price_change_title)

    override fun getMessage(): String? = context
        .getString(R.string.price_change_message)

    /**
     * Only the continue button calls the listener. Cancel just closes the sheet.
     */
    override fun getButtons(): List<DialogButtonConfig> = listOf(
        DialogButtonConfig(
            text = context.getString(R.string.common_continue),
            action = {
                onConfirmListener.onContinue()
                dismiss()
            }
        ),
        DialogButtonConfig(
            text = context.getString(R.string.common_cancel),
            action = {
                dismiss()
            }
        )
    )

    interface OnContinueListener {
        fun onContinue()
    }
}
