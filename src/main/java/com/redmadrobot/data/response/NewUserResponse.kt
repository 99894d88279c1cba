/*
 * Boolean read from is_new_user; it is null, not false, when the key is missing.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName

class NewUserResponse {
    @SerializedName("is_new_user")
    var newUser: Boolean? = null
        private set
}
