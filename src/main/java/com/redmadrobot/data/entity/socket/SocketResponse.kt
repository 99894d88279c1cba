/*
 * Wraps socket responses around a typed payload. Gson can only build T when given the full
 * parameterized type, such as a TypeToken. Otherwise data becomes plain maps and lists.
 */
package com.redmadrobot.data.entity.socket

import com.google.gson.annotations.SerializedName

class SocketResponse<out T>(@SerializedName("data")
                                     val data: T,

                                     @SerializedName("sequence_id")
                                     val sequenceId: String,

                                     @SerializedName("type")
                                     val type: SocketResponseMessageType)
