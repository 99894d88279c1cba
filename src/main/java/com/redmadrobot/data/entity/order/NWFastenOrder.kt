package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.estimator.NWOption
import com.redmadrobot.data.entity.order.price.NWPrice

/**
 * @property orderId Order ID.
 * @property launchRegionId Launch region ID.
 * @property cancellationFee Cancellation fee.
 * @property productId Product ID of requested ride.
 * @property state Current order state.
 * @property subState Order sub-state.
 * @property waitForTips Is order just needs tips.
 * @property infiniteRide Infinite ride info.
 * @property price Current order price.
 * @property driver Driver info.
 * @property car Car info.
 * @property pickup Pickup info.
 * @property options Ride options.
 * @property checkpoints List of checkpoints.
 * @property destination Destination info.
 * @property payment Payment info.
 * @property paymentMethod Payment method used to pay for trip.
 * @property comment Rider text comment.
 */
class NWFastenOrder(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("launch_region_id") val launchRegionId: String?,
    @SerializedName("cancellation_fee") val cancellationFee: Int?,
    @SerializedName("product_id") val productId: Long?,
    @SerializedName("state") val state: NWFastenOrderStatusType?,
    @SerializedName("sub_state") val subState: String?,
    @SerializedName("wait_for_tips") val waitForTips: Boolean?,
    @SerializedName("infinite_ride") val infiniteRide: NWInfiniteRide?,
    @SerializedName("price") val price: NWPrice?,
    @SerializedName("driver") val driver: NWDriver?,
    @SerializedName("car") val car: NWCar?,
    @SerializedName("pickup") val pickup: NWAddress?,
    @SerializedName("checkpoints") val checkpoints: List<NWAddress>?,
    @SerializedName("destination") val destination: NWAddress?,
    @SerializedName("payment") val payment: NWFastenPayment?,
    @SerializedName("payment_method_type") val paymentMethod: String?,
    @SerializedName("rider_comment") val comment: String?,
    @SerializedName("options") val options: List<NWOption>?,
    @SerializedName("pre_order") val preOrderInfo: NWPreOrderInfo?
)
