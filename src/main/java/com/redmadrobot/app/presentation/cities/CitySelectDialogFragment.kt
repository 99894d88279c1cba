/*
 * Shows a bottom sheet that cannot be dragged and asks the user to confirm a city. The title names
 * the geolocated city. Three buttons confirm the geoposition, confirm the current city named in
 * the label, or open the full list. Both names come from the arguments that newInstance fills.
 * Each button dismisses the sheet and then reports the choice to the parent fragment; if the
 * parent does not implement CitySelectionListener, the choice is dropped.
 */
package com.redmadrobot.app.presentation.cities

import android.os.Bundle
import com.redmadrobot.app.util.getStringOrEmpty
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class CitySelectDialogFragment : ActionBottomSheet() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        draggable = false
    }

    /**
     * Read on every access, so the title is always formatted from the current arguments bundle.
     */
    override val title: String
        get() = resources.getString(
                R.string.city_setup_dialog_title,
                arguments.getStringOrEmpty("geolocation_city")
        )

    override val dialogTag: String =
            "SelectCityBottomDialogFragment"

    override val buttons: List<DialogButtonConfig>
        get() = listOf(
                DialogButtonConfig(
                        getString(R.string.city_setup_dialog_button_confirm_geoposition)
                ) {
                    // The sheet is dismissed before the listener runs, so the listener never sees
                    // the sheet still open.
                    dismiss()
                    (parentFragment as? CitySelectionListener)?.onConfirmGeoposition()
                },
                DialogButtonConfig(
                        getString(R.string.city_setup_dialog_button_confirm_current,
                                arguments.getStringOrEmpty("current_city"))
                ) {
                    dismiss()
                    (parentFragment as? CitySelectionListener)?.onConfirmCurrentCity()
                },
                DialogButtonConfig(
                        getString(R.string.city_setup_dialog_button_show_list)
                ) {
                    dismiss()
                    (parentFragment as? CitySelectionListener)?.onShowCityList()
                }


        )

    /**
     * The sheet has no message body, only the title and buttons.
     */
    override val message: String? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * The argument keys must match the ones read in title and buttons, or the sheet shows the
         * values getStringOrEmpty returns for missing keys.
         */
        fun newInstance(currentCityName: String, geolocationCityName: String): CitySelectDialogFragment {
            return CitySelectDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("current_city", currentCityName)
                    putString("geolocation_city", geolocationCityName)
                }
            }
        }
    }
}
