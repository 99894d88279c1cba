/*
 * Called when PaymentTypeWarningDialog's only button is pressed, after dismissal.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

interface PaymentTypeWarningListener {

    fun onPaymentTypeWarningConfirmed()
}
