/*
 * Serializable ride settings where every field has a default and payment defaults to cash.
 * isShared and extras cannot change after construction.
 */
package com.redmadrobot.b.e.order

import java.io.Serializable

class RideOptions(
        var isUrgent: Boolean = false,
        var cancelReason: CancelReason? = null,
        var isPrepaid: Boolean = false,
        val isShared: Boolean = false,
        val extras: Extras? = null,
        var comment: String? = null,
        var paymentType: PaymentMethod = PaymentMethod.CASH) : Serializable
