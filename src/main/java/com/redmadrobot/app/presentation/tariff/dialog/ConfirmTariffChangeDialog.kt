/*
 * Bottom sheet that asks the user to confirm a tariff change. newInstance stores the tariff and
 * its TariffOption change as serializable arguments under "tariff" and "change". The title,
 * message and buttons getters read them back on demand. Both buttons dismiss the sheet first and
 * then notify the parent fragment, but only if it implements ConfirmChangeListener. A cancel by
 * back press or outside tap also reports cancellation.
 */
package com.redmadrobot.app.presentation.tariff.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.redmadrobot.app.extensions.changesString
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.order.model.TariffOption
import ru.rutaxi.vezet.R

class ConfirmTariffChangeDialog : ActionBottomSheet() {

    companion object {

        /**
         * Build the dialog only through this factory, because title, message and the confirm
         * action cast both keys back without checks.
         */
        fun newInstance(tariff: Tariff, change: TariffOption) =
                ConfirmTariffChangeDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("tariff", tariff)
                        putSerializable("change", change)
                    }
                }
    }

    override val dialogTag: String get() = "ConfirmTariffChangeDialog"

    /**
     * Android calls onCancel only for a back press or outside tap, not for dismiss(), so the
     * cancel button reports on its own.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? ConfirmChangeListener)?.onChangeCancelled()
    }

    override val title: String get() {
        val tariff = (arguments.getSerializable("tariff") as Tariff)
        return getString(R.string.confirm_tariff_change_dialog_title, tariff.name)
    }

    override val message: String? get() {
        val change = arguments.getSerializable("change") as TariffOption
        return change.changesString(context)
    }

    /**
     * The list is rebuilt on every read, and a parent that is not a ConfirmChangeListener is
     * skipped silently.
     */
    override val buttons: List<DialogButtonConfig> get() {
        return listOf(
            DialogButtonConfig(
                label = getString(R.string.confirm_tariff_change_dialog_button_confirm),
                action = {
                    dismiss()
                    (parentFragment as? ConfirmChangeListener)?.onChangeConfirmed(arguments.getSerializable("tariff") as Tariff)
                }
            ),
            DialogButtonConfig(
                label = getString(R.string.confirm_tariff_change_dialog_button_cancel),
                action = {
                    dismiss()
                    (parentFragment as? ConfirmChangeListener)?.onChangeCancelled()
                }
            )
        )
    }
}
