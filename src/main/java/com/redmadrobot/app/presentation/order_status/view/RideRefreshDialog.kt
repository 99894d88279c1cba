/*
 * Supplies the fixed title, message, single button and tag that ActionBottomSheet shows for a ride
 * refresh notice.
 */
package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class RideRefreshDialog : ActionBottomSheet() {

    companion object {

        fun create(): RideRefreshDialog {
            return RideRefreshDialog()
        }
    }

    /**
     * These getters resolve their string resources on each read instead of caching them.
     */
    override val title: String get() {
        return getString(R.string.order_status_ride_refresh_title)
    }

    override val message: String? get() {
        return getString(R.string.order_status_ride_refresh_message)
    }

    /**
     * The only button uses the common info label and does nothing but dismiss the sheet.
     */
    override val buttons: List<DialogButtonConfig> get() {
        return listOf(
            DialogButtonConfig(
                getString(R.string.common_error_info_dialog_button),
                action = { this.dismiss() }
            )
        )
    }

    override val dialogTag: String get() {
        return "RideRefreshDialog"
    }
}
