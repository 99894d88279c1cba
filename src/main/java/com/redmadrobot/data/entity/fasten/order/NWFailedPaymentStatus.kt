/*
 * Lists three payment states: in progress, already paid, or declined.
 */
package com.redmadrobot.data.entity.fasten.order

enum class NWFailedPaymentStatus {

    PAYMENT_IN_PROGRESS,
    ALREADY_PAID,
    DECLINED
}
