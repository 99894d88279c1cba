/*
 * Holds a deleted deferred order's id and a version number.
 */
package com.redmadrobot.data.entity.fasten.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NWDeferredOrderDeleted(

        @SerializedName("version")
        val version : Int,

        @Expose
        @SerializedName("order_id")
        val orderId : String

)
