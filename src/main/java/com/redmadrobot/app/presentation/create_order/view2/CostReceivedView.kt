/*
 * View contract for a received cost, with its currency, time and optional discount, plus a payment
 * warning, a same-from-to dialog and loading.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.geo.Currency2
import com.redmadrobot.b.e.order.PaymentMethod
import org.joda.time.DateTime

interface CostReceivedView : MessageView {

    fun showPaymentTypeWarning(paymentMethod: PaymentMethod, isCashless: Boolean)

    /**
     * Cost and time stay hidden unless callers pass true; discount defaults to null.
     */
    fun setCostReceivedStatus(
        cost: Int?,
        currency: Currency2?,
        time: DateTime?,
        isCostVisible: Boolean = false,
        isTimeVisible: Boolean = false,
        discount: Int? = null
    )

    fun showSameFromToDialog()

    fun showLoading()

    fun hideLoading()

}
