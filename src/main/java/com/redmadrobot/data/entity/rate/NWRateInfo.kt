/*
 * Gson model of a rate's display text: a name and an intro string, both nullable.
 */
package com.redmadrobot.data.entity.rate

import com.google.gson.annotations.SerializedName

class NWRateInfo(

        @SerializedName("name")
        val name: String?,

        @SerializedName("intro")
        val intro: String?

)
