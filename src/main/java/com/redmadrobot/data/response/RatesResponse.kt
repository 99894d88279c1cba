/*
 * Reads the rates array into NWRate items; the list stays null when rates is absent.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.rate.NWRate

class RatesResponse {
    @SerializedName("rates")
    var rates: List<NWRate>? = null
        private set
}
