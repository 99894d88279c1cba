/*
 * Gson maps each search result onto NWExplorerPoint, and the nested classes give the shape of the
 * JSON objects it holds: country, launch region, city, street and coordinate. Each property reads
 * the JSON key named in its @SerializedName. The point's kind comes from NWExplorerPointType.
 * Apart from the ids, every property is nullable, so any part of the result may be missing.
 */
package com.redmadrobot.data.entity.search

import com.google.gson.annotations.SerializedName

class NWExplorerPoint(@SerializedName("id")
                      val id: Int,

                      @SerializedName("type")
                      val type: NWExplorerPointType?,

                      @SerializedName("country")
                      val country: Country?,

                      @SerializedName("launch_region")
                      val launchRegion: LaunchRegion?,

                      @SerializedName("city")
                      val city: City?,

                      @SerializedName("name")
                      val name: String?,

                      @SerializedName("housenumber")
                      val houseNumber: String?,

                      @SerializedName("street")
                      val street: Street?,

                      @SerializedName("coordinate")
                      val coordinate: Point?) {

    /**
     * Each nested class reads one JSON object of the result, and only Gson builds them.
     */
    class Country(@SerializedName("id")
                  val id: Int,

                  @SerializedName("name")
                  val name: String?)

    class LaunchRegion(@SerializedName("id")
                       val id: Int,

                       @SerializedName("name")
                       val name: String?,

                       @SerializedName("code")
                       val code: String?)

    class City(@SerializedName("id")
               val id: Int,

               @SerializedName("name")
               val name: String?,

               @SerializedName("default")
               val default: Boolean?)

    class Street(@SerializedName("id")
                 val id: Int,

                 @SerializedName("name")
                 val name: String?)

    /**
     * Coordinates arrive as JSON numbers, not strings, and either lat or lon may be null.
     */
    class Point(@SerializedName("lat")
                val lat: Double?,

                @SerializedName("lon")
                val lon: Double?)
}
