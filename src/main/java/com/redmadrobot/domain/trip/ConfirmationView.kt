/*
 * View contract for trip confirmation dialogs. tripCount, userId and text are nullable, while
 * filter and summaryIndex are always required.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.filter.OrderFilter

interface ConfirmationView {

    fun showTripDialog(tripCount: Int?, userId: Long?, filter: OrderFilter)

    fun showTrip(tariff: Tariff)

    fun confirm()

    fun showFavoriteDialog(isFavorite: Boolean, text: String?, summaryIndex: Int, filter: OrderFilter)

    fun showTripSummary(tripCount: Int?, userId: Long?, filter: OrderFilter)

    fun dismissAll()

    fun hideDialog()

}
