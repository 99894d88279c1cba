/*
 * Gives the message kinds a socket response may name in its type field. Having no @SerializedName,
 * each JSON string must match a constant's name exactly, case included.
 */
package com.redmadrobot.data.entity.socket

enum class SocketResponseMessageType {
    DEFERRED_ORDER_DELETED,
    CUSTOMER_ORDER_START,
    CUSTOMER_TRACKING_CARS_BY_ZONE_COORD_RESP,
    ORDER_CUSTOMER_CAR_POSITION,
    JWT_REFRESH_RESP,
    CUSTOMER_ORDER_CANCELED,
    CUSTOMER_ORDER_REFRESH,
    CUSTOMER_CAR_ARRIVED,
    CUSTOMER_TRIP_STARTED,
    ORDER_CUSTOMER_TICK,
    CUSTOMER_ORDER_TRAVEL_COST_RESP,
    CUSTOMER_PAYMENT_PROCESSING_FAILED,
    PRE_ORDER_LAUNCH_SUCCESSFUL,
    PRE_ORDER_LAUNCH_FAILED
}
