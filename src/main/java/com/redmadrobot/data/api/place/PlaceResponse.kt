/*
 * Gson model of a place lookup reply: a meta block of the route response type, and a result whose
 * items each carry an id, caption, type, coordinates and an Address2. Every field is nullable and
 * stays null when the JSON omits it.
 */
package com.redmadrobot.data.api.place

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.response.route.Meta as MetaResponse

class PlaceResponse {

    @SerializedName("meta")
    val meta: MetaResponse? = null

    @SerializedName("result")
    val result: PlaceResult? = null

    class PlaceResult {
        @SerializedName("items")
        val items: List<Place2>? = null
    }

    class Place2 {
        @SerializedName("id")
        val id : String? = null

        @SerializedName("point")
        val point: Point2? = null

        @SerializedName("address")
        val address: Address2? = null

        @SerializedName("caption")
        val caption: String? = null

        @SerializedName("type")
        val type: String? = null
    }


    /**
     * Both coordinates default to 0.0, so a point whose lon or lat is missing parses as 0.0 and
     * looks the same as a real zero value.
     */
    class Point2 {
        @SerializedName("lon")
        val lon: Double = 0.toDouble()

        @SerializedName("lat")
        val lat: Double = 0.toDouble()
    }
}
