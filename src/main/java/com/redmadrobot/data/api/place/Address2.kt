/*
 * Gson model of an address as a list of street and number components plus an optional building
 * name, used by both place and venue responses.
 */
package com.redmadrobot.data.api.place

import com.google.gson.annotations.SerializedName

class Address2 {

    @SerializedName("components")
    val components: List<Component>? = null

    @SerializedName("building_name")
    val buildingName: String? = null

    class Component {
        @SerializedName("street")
        val street: String? = null

        @SerializedName("number")
        val number: String? = null
    }
}
