/*
 * Describes one cost line with an optional name, total and description. Any of the three may be
 * null.
 */
package com.redmadrobot.data.entity.fasten.order.tick

import com.google.gson.annotations.SerializedName

class NWCostDetail(

        @SerializedName("name")
        val name : String?,

        @SerializedName("total")
        val total : Long?,

        @SerializedName("description")
        val description : String?)
