/*
 * Minimal body that carries one phone string under the key phone.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName

class PhoneRequest(
    @SerializedName("phone") private val phone: String
)
