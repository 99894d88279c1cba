package com.redmadrobot.app.presentation.tariff.dialog

import com.redmadrobot.taxi.tariff.Tariff

interface TariffSelectionListener {

    /**
     * Gets the tariff whose button was tapped; the dialog closes right after this call.
     */
    fun onTariffSelected(tariff: Tariff)
}
