/*
 * Gson maps an external promo onto this type; its code, title and description are all declared as
 * non-null strings.
 */
package com.redmadrobot.data.entity.promo

import com.google.gson.annotations.SerializedName

class NWExternalPromo(
        @SerializedName("code")
        val code: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String
)
