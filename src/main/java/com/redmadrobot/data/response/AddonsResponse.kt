/*
 * Holds the addons list that Gson reads from a response; each addon exposes only its type string,
 * which containsRecirculator checks.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName

class AddonsResponse {
    @SerializedName("addons")
    var addons: List<Addon>? = null
        private set
    
    class Addon {
        @SerializedName("type")
        var type: String? = null
            private set
    }
}
