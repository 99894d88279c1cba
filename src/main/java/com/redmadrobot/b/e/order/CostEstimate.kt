package com.redmadrobot.b.e.order

/**
 * Cost of a ride for one tariff (rateId). On failure cost is null and the error texts say why;
 * the tariff card shows them as its note and detail.
 */
class CostEstimate(
    val isSuccess: Boolean,
    val cost: Int?,
    val errorTitle: String?,
    val errorDescription: String?,
    val rateId: Int
) {
    val costNote: String?
        get() = errorTitle

    val costDetail: String?
        get() = errorDescription
}
