/*
 * Gson model of a leg's detail: a name, numeric ids, a type string and a nested coordinates
 * object.
 */
package com.redmadrobot.data.entity.route

import com.google.gson.annotations.SerializedName

/**
 * metatype is an Int here but a String in NWRouteCoordinates.
 */
class NWLegsDetail(

        @SerializedName("name")
        val name: String?,

        @SerializedName("rzdId")
        val rzdId: Int?,

        @SerializedName("coordinates")
        val coordinates: NWRouteCoordinates?,

        @SerializedName("id")
        val id: Int?,

        @SerializedName("type")
        val type: String?,

        @SerializedName("metatype")
        val metatype: Int?

)
