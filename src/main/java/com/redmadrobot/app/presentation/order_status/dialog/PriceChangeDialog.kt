/*
 * Bottom sheet announcing a price change with two buttons. The first calls the host's onContinue
 * and then dismisses; the second only dismisses. The host listener is found in onCreate, before
 * any button can act.
 */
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
        // The parent fragment is checked before the hosting context; if neither implements
        // OnContinueListener, onCreate throws IllegalStateException instead of a tap failing
        // later.
        onConfirmListener = (parentFragment as? OnContinueListener)
            ?: context as? OnContinueListener
            ?: throw IllegalStateException("Parent is not a ${OnContinueListener::class.java.name}")
    }

    override val dialogTag: String get() = javaClass.name

    override val title: String get() = context
        .getString(R.string.price_change_title)

    override val message: String? get() = context
        .getString(R.string.price_change_message)

    override val buttons: List<DialogButtonConfig> get() = listOf(
        DialogButtonConfig(
            label = context.getString(R.string.common_continue),
            action = {
                onConfirmListener.onContinue()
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

    interface OnContinueListener {
        fun onContinue()
    }
}
