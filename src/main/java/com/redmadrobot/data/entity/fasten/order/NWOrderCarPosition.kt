/*
 * Reports a driver's position as lat and lon doubles. It also carries the driver id, a time value
 * and a version number, each mapped by its SerializedName key.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.SerializedName

class NWOrderCarPosition (

        @SerializedName("version")
        val version : Int,

        @SerializedName("driver_id")
        val driverId : Long,

        @SerializedName("lat")
        val lat : Double,

        @SerializedName("lon")
        val lon : Double,

        @SerializedName("time")
        val time : Long
)
