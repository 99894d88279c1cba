/*
 * Builds the JSON body for sharing a trip: pickup, destination, optional checkpoints and the car.
 * Gson leaves out null properties unless it is set to serialize nulls, so an unset checkpoints
 * list or car is left out of the body rather than sent as null.
 */
package com.redmadrobot.data.entity.share

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order.NWAddress

class ShareRequest(@SerializedName("pick_up")
                   val pickup: NWAddress?,

                   @SerializedName("destination")
                   val destination: NWAddress?,

                   @SerializedName("checkpoints")
                   val checkpoints: List<NWAddress>?,

                   @SerializedName("car_details")
                   val carDetails: NWCarDetails?) {

    /**
     * carNumber is written under the key "license_plate", not under its own name.
     */
    class NWCarDetails(@SerializedName("model")
                       val model: String?,

                       @SerializedName("brand")
                       val brand: String?,

                       @SerializedName("color")
                       val color: String?,

                       @SerializedName("license_plate")
                       val carNumber: String?)
}
