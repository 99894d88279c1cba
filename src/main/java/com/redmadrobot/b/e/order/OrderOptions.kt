/*
 * Holds the passenger's ride options and payment flags. Order reads this object to decide whether
 * a card payment is pending.
 */
package com.redmadrobot.b.e.order

import java.io.Serializable

data class OrderOptions(

        val childSeat: Boolean,

        val childSeatComment: String?,

        val animal: Boolean,

        val useTable: Boolean,

        val noSmoke: Boolean,

        val receipt: Boolean,

        val luggage: LuggageType,

        val needMoneyChange: Boolean,

        val needMoneyChangeAmount: Int?,

        val yellowNumbers: Boolean,

        val foreigner: Boolean,

        val terminal: Boolean,

        val handCardPayment: Boolean,

        val autoCardPayment: Boolean
) : Serializable {
    /**
     * True if either card flag is set. Order.isCardPaymentPending further requires the hand flag
     * to be set without the auto flag.
     */
    fun hasCardPayment() = handCardPayment || autoCardPayment
}
