/*
 * Screen contract for showing the tariff list with an optional selected tariff, on top of
 * MessageView.
 */
package com.redmadrobot.app.presentation.dialogs

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.taxi.tariff.Tariff

interface TariffView : MessageView {

    fun showTariffs(tariffs: List<Tariff>, selectedTariff: Tariff?)
}
