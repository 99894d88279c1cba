/*
 * Gson model of one region's settings, mapping snake_case JSON keys to properties; payment methods
 * decode through NWPaymentMethodType's serialized names.
 */
package com.redmadrobot.data.entity.fasten.polygon

import com.google.gson.annotations.SerializedName

/**
 * Only the annotation strings tie properties to JSON: "legal_policy_ref" fills legalPolicyLink, so
 * renaming properties is harmless, but editing a key breaks decoding.
 */
class NWRegionData(
    @SerializedName("id") val id: String,
    @SerializedName("country_region") val countryRegion: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("distance_measure") val distanceMeasure: String,
    @SerializedName("promo_action_enabled") val promoAction_Enabled: Boolean,
    @SerializedName("legal_policy_ref") val legalPolicyLink: String,
    @SerializedName("private_policy_ref") val privatePolicyLink: String,
    @SerializedName("payment_method_types") val paymentMethods: List<NWPaymentMethodType>,
    @SerializedName("cust_gtw_endpoint") val endpointLink: String
)
