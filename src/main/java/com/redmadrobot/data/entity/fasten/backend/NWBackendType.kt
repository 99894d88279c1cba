/*
 * Backend kinds; Gson maps the JSON strings "FASTEN" and "VEZET" to these constants.
 */
package com.redmadrobot.data.entity.fasten.backend

import com.google.gson.annotations.SerializedName

enum class NWBackendType {
    @SerializedName("FASTEN")
    FASTEN, @SerializedName("VEZET")
    VEZET
}
