package com.redmadrobot.b.e.order

import java.io.Serializable

import org.joda.time.DateTime

/**
 * Данные об оплате
 */
data class Payment(
    val cost: String,
    val status: PaymentStatus,
    /**Дата создания*/
    val creationDateTime: DateTime?
) : Serializable
