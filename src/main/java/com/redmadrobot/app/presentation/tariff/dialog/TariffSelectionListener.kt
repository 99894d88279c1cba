package com.redmadrobot.app.presentation.tariff.dialog

import com.redmadrobot.taxi.tariff.Tariff

/**
 * The parent fragment of TariffBottomSheetDialog implements this; otherwise selection and
 * dismissal are ignored.
 */
interface TariffSelectionListener {

    fun onTariffSelected(tariff: Tariff)

    fun onSheetDismissed()
}
