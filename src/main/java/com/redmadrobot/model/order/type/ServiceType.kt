/*
 * Enumeration with exactly two constants, whose declared order sets their ordinals.
 */
package com.redmadrobot.model.order.type

enum class ServiceType {
    FASTEN,
    VEZET
}
