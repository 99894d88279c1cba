/*
 * Parent-side callbacks for the tariff sheet; handling dismissal is optional by default.
 */
package com.redmadrobot.app.presentation.tariff.dialog

import com.redmadrobot.taxi.tariff.Tariff

interface TariffSelectionListener {

    fun onTariffSelected(tariff: Tariff)

    fun onSheetDismissed() {}
}
