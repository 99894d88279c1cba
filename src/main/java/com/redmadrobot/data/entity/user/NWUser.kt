/*
 * Gson fills accessToken from the JSON field access_token.
 */
package com.redmadrobot.data.entity.user

import com.google.gson.annotations.SerializedName

class NWUser(
    @SerializedName("access_token") val accessToken: String
)
