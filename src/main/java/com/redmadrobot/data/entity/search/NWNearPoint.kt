package com.redmadrobot.data.entity.search

import com.google.gson.annotations.SerializedName

/**
 * POJO class for mapping near point response
 */
class NWNearPoint(@SerializedName("id")
                           val id: String?,

                           @SerializedName("name")
                           val name: String?,

                           @SerializedName("house")
                           val house: String?,

                           @SerializedName("metatype")
                           val metatype: Int?)
