/*
 * Leg kinds bound to lowercase JSON strings; a string matching no constant deserializes to null.
 */
package com.redmadrobot.data.entity.route

import com.google.gson.annotations.SerializedName

enum class NWLegType {

    @SerializedName("taxi")
    TAXI,

    @SerializedName("walking")
    WALKING,

    @SerializedName("station")
    STATION,

    @SerializedName("train")
    TRAIN
}
