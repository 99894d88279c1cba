/*
 * Route kinds plain and modal; any other JSON value deserializes to null.
 */
package com.redmadrobot.data.entity.route

import com.google.gson.annotations.SerializedName

enum class NWRouteType {

    @SerializedName("plain")
    PLAIN,

    @SerializedName("modal")
    MODAL

}
