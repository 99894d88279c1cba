/*
 * Generic wrapper that reads the data key as whatever type the caller supplies as Data.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName

class DataResponse<Data> {
    @SerializedName("data")
    var data: Data? = null
        private set
}
