/*
 * Non-cancelable bottom sheet tied to one tariff. newInstance stores the tariff as a Serializable
 * under the key "tariff", and the first button reads it back under that same key. Both buttons
 * dismiss and then report to the parent fragment through TariffPreOrderListener: the first passes
 * the stored tariff to onTariffPreOrderWarningConfirmed, and the second calls
 * onPreOrderWarningDismissed.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import com.redmadrobot.taxi.tariff.Tariff
import ru.rutaxi.vezet.R

class TariffPreOrderWarningDialog : ActionBottomSheet() {

    companion object {

        fun newInstance(tariff: Tariff): TariffPreOrderWarningDialog {
            val dialog = TariffPreOrderWarningDialog()
            val args = Bundle()
            args.putSerializable("tariff", tariff)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * No message text; only the title and the buttons are supplied.
     */
    override val message: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps cannot close the sheet, so the user leaves only through a
        // button. The parent, if it implements the listener, always learns which one was pressed.
        isCancelable = false
    }

    override val title: String get() =
        getString(R.string.tariff_pre_order_warning_title)

    override val buttons: List<DialogButtonConfig> get() =
        listOf(
            DialogButtonConfig(
                getString(R.string.bank_card_pre_order_warning_change_time), action = {
                    dismiss()
                    (parentFragment as? TariffPreOrderListener)
                        ?.onTariffPreOrderWarningConfirmed(arguments.getSerializable("tariff") as Tariff)
                }),

            DialogButtonConfig(getString(R.string.pre_order_warning_previous_tariff), action = {
                dismiss()
                (parentFragment as? TariffPreOrderListener)?.onPreOrderWarningDismissed()
            })
        )


    override val dialogTag: String get() = "TariffPreOrderWarningDialogFragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface TariffPreOrderListener {

        fun onPreOrderWarningDismissed()

        fun onTariffPreOrderWarningConfirmed(tariff: Tariff)
    }
}
