/*
 * Kinds of extra charge: tips, or any other charge.
 */
package com.redmadrobot.b.e.order

enum class ExtraChargeType {
    TIPS, ANY
}
