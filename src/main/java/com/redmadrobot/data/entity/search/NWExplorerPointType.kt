/*
 * Gives the kinds of search result, read from the lowercase strings in "type".
 */
package com.redmadrobot.data.entity.search

import com.google.gson.annotations.SerializedName

enum class NWExplorerPointType {
    @SerializedName("city")
    CITY,

    @SerializedName("street")
    STREET,

    @SerializedName("address")
    ADDRESS,

    @SerializedName("place")
    PLACE
}
