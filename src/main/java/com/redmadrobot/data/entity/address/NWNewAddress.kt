/*
 * Gson model of an address in which every property is nullable and has a private setter, so
 * outside code can only read the values. Gson writes the fields reflectively, so a key missing
 * from the JSON leaves that property null. The class is open so that NWPublicPlace can add its own
 * fields on top of these.
 */
package com.redmadrobot.data.entity.address

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWGeoPoint

open class NWNewAddress {

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("city")
    var city: String? = null
        private set

    @SerializedName("street")
    var street: String? = null
        private set

    @SerializedName("house")
    var house: String? = null
        private set

    @SerializedName("entrance")
    var entrance: String? = null
        private set


    // public_place: nullable
    @SerializedName("public_place")
    var publicPlace: String? = null
        private set

    /**
     * Parsed through NWGeoPoint's own Gson mapping, and left null when the point key is absent.
     */
    @SerializedName("point")
    var point: NWGeoPoint? = null
        private set

    @SerializedName("launch_region")
    var launchRegion: String? = null
        private set

    @SerializedName("source_type")
    var sourceType: String? = null
        private set
}
