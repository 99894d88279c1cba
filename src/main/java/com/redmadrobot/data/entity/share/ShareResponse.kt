/*
 * Reads the one "url" key from the response to a share request.
 */
package com.redmadrobot.data.entity.share

import com.google.gson.annotations.SerializedName

class ShareResponse(@SerializedName("url")
                    val url: String?)
