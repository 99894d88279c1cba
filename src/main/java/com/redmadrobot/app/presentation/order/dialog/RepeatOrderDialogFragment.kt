/*
 * Bottom sheet offering to repeat an order, using the order that create stores in arguments and
 * onCreate reads back. Each button dismisses the sheet, then hands the order to the parent
 * fragment through OnRepeatOrderListener if the parent implements it.
 */
package com.redmadrobot.app.presentation.order.dialog

import android.os.Bundle
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.b.e.order.Order
import ru.rutaxi.vezet.R

class RepeatOrderDialogFragment : ActionBottomSheet() {
    private lateinit var order: Order

    override val message: String? = null

    override val title: String
        get() = getString(R.string.history_repeat_dialog_title)

    override val buttons: List<DialogButtonConfig>
        get() {
        // Hourly orders get only the forward button; any other order gets both forward and
        // backward. The getter reads order, so it must not run before onCreate has set it.
        return if (!order.isHourlyOrder) {
            listOf(
                createForwardButton(),
                createBackwardButton()
            )
        } else {
            listOf(
                createForwardButton()
            )
        }
    }

    private fun createForwardButton(): DialogButtonConfig {
        return DialogButtonConfig(getString(R.string.history_repeat_dialog_forward)) {
            dismiss()
            (parentFragment as? OnRepeatOrderListener)?.onRepeatForward(order)
        }
    }

    private fun createBackwardButton(): DialogButtonConfig {
        return DialogButtonConfig(getString(R.string.history_repeat_dialog_backward)) {
            dismiss()
            (parentFragment as? OnRepeatOrderListener)?.onRepeatBackward(order)
        }
    }

    override val dialogTag = "RepeatOrderDialogFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key that create writes; the cast throws if the value there is not an Order.
        order = arguments.getSerializable("order") as Order
    }

    interface OnRepeatOrderListener {
        fun onRepeatForward(order: Order)
        fun onRepeatBackward(order: Order)
    }

    companion object {
        fun create(order: Order): RepeatOrderDialogFragment {
            val fragment = RepeatOrderDialogFragment()
            val args = Bundle()
            args.putSerializable("order", order)
            fragment.arguments = args
            return fragment
        }
    }
}
