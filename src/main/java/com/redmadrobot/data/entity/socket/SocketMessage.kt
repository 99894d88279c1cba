/*
 * Builds the socket message the client sends. Every parameter has a default, so Kotlin also makes
 * a no-argument constructor. Gson writes data by its runtime type, and it leaves out null fields
 * by default.
 */
package com.redmadrobot.data.entity.socket

import com.google.gson.annotations.SerializedName

class SocketMessage(@SerializedName("data")
                             var data: Any? = null,

                             @SerializedName("api_token")
                             var token: String? = null,

                             @SerializedName("sequence_id")
                             var sequenceId: String? = null,

                             @SerializedName("type")
                             var type: SocketRequestMessageType? = null)
