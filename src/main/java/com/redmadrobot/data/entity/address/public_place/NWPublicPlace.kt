package com.redmadrobot.data.entity.address.public_place

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.address.NWNewAddress

/**
 * Adds a public_place_desc object; Gson fills inherited and own fields from one JSON object.
 */
class NWPublicPlace : NWNewAddress() {

    @SerializedName("public_place_desc")
    var info: NWPublicPlaceInfo? = null
        private set

}
