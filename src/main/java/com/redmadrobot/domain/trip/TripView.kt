/*
 * Trip view contract that loads its title asynchronously through a Single and otherwise exposes
 * synchronous calls. Several methods take the tripCount, userId and filter parameters also used by
 * ConfirmationView, with tripCount and userId nullable. saveAddress accepts a null card, and
 * setTripName accepts a null index.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.geo.Currency2
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.domain.filter.OrderFilter
import io.reactivex.Single
import org.joda.time.DateTime

interface TripView {

    fun loadTitle(): Single<String>

    fun showTripDialog(tripCount: Int?, userId: Long?, filter: OrderFilter)

    fun getCurrentTrip(): Currency2

    fun getAddresses(isOther: Boolean): List<BankCard>

    fun setTripName(title: String, index: Int?)

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun saveAddress(card: BankCard?, filter: OrderFilter)

    fun showEditDialog(isFavorite: Boolean, text: String?, summaryIndex: Int, filter: OrderFilter)

    fun deleteTrip(tripCount: Int?, userId: Long?, filter: OrderFilter)

    fun hideDialog()

    fun setTripDate(title: String, date: DateTime)

    fun refresh()
}
