/*
 * Holds optional delivery details for the pickup and destination points plus the recipient's phone
 * and a comment; every field defaults to null.
 */
package com.redmadrobot.domain.order.model

import java.io.Serializable

data class DeliveryInfo(
    val pickupPointInfo: PointInfo? = null,
    val destinationPointInfo: PointInfo? = null,
    val recipientPhoneNumber: String? = null,
    val phoneComment: String? = null
) : Serializable {

    /**
     * Address details for one point; each may be absent.
     */
    data class PointInfo(
        val houseNumber: String? = null,
        val porch: String? = null,
        val intercom: String? = null,
        val flour: String? = null
    ) : Serializable

}
