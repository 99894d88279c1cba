/*
 * Serializable saved address with a type and a nested coordinate pair; the address text, entrance
 * and apartment are mutable, while the id, type and point are fixed.
 */
package com.redmadrobot.app.model

import java.io.Serializable

class Address2(private val title: String?,
               private val regionId: String,
               val addressId: String,
               var addressText: String,
               val addressType: AddressType, var entrance: String?, var apartment: String?, private val comment: String?, val point: Point2) : Serializable {

    enum class AddressType {

        HOME,
        WORK,
        USUAL
    }

    class Point2(val latitude: Double, val longitude: Double) : Serializable {
    }

    /**
     * Computed once at construction, and it stays accurate because addressType is read-only.
     */
    val isUsual: Boolean = this.addressType == Address2.AddressType.USUAL
}
