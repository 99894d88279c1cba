package com.redmadrobot.data.entity.search

import com.google.gson.annotations.SerializedName

/**
 * POJO class for mapping point response
 */
class NWPoint(@SerializedName("id")
                  val id: Int?,

                  @SerializedName("name")
                  val name: String?,

                  @SerializedName("house")
                  val house: String?,

                  @SerializedName("type")
                  val type: String?,

                  @SerializedName("metatype")
                  val metatype: Int?,

                  @SerializedName("address")
                  val address: String?,

                  @SerializedName("lat")
                  val latitude: String?,

                  @SerializedName("lon")
                  val longitude: String?)
