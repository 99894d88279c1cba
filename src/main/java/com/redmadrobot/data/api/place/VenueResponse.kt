/*
 * Gson model of a venue lookup reply: a result holding venues, each with an id, type, name and an
 * Address2, all null when absent.
 */
package com.redmadrobot.data.api.place

import com.google.gson.annotations.SerializedName

class VenueResponse {

    @SerializedName("result")
    val result: VenueResult? = null

    class VenueResult {
        @SerializedName("items")
        val items: List< Venue>? = null
    }

    class Venue {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("address")
        val address: Address2? = null
    }
}
