/*
 * Serializable extra charge: cost kept as text, its type and an optional creation time.
 */
package com.redmadrobot.b.e.order

import java.io.Serializable

import org.joda.time.DateTime

data class ExtraCharge(val cost: String, val type: ExtraChargeType, val creationDateTime: DateTime?) : Serializable {}
