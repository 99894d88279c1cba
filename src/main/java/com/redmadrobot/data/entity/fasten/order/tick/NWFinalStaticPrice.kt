/*
 * Holds optional regular, total and subtotal amounts as Long values. Any of them may be null.
 */
package com.redmadrobot.data.entity.fasten.order.tick

import com.google.gson.annotations.SerializedName

class NWFinalStaticPrice (

        @SerializedName("regular")
        val regular  : Long ?,

        @SerializedName("total")
        val total : Long?,

        @SerializedName("subtotal")
        val subtotal  : Long?)
