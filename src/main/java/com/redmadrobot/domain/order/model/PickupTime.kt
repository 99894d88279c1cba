/*
 * Pickup time options, each with an integer value; CUSTOM_TIME carries -1.
 */
package com.redmadrobot.domain.order.model

import java.io.Serializable

enum class PickupTime(val value: Int) : Serializable {
    CURRENT_TIME(0), FIFTEEN_MIN(15), THIRTY_MIN(30), SIXTEEN_MIN(60), CUSTOM_TIME(-1)
}
