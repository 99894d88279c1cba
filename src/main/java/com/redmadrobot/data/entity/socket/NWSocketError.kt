/*
 * Maps the socket error JSON keys "error_code" and "error_description" onto two string properties.
 */
package com.redmadrobot.data.entity.socket

import com.google.gson.annotations.SerializedName

class NWSocketError(@SerializedName("error_code")
                             val errorCode: String,

                             @SerializedName("error_description")
                             val errorDesc: String)
