/*
 * Converts a cost response into CostEstimate, taking the cost from data and the error title and
 * message from errorData.
 */
package com.redmadrobot.data.ordercost

import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.data.entity.order.NWOrderCost

internal object OrderCostMapper {
  fun toOrderCost(source: NWOrderCost): CostEstimate = with(source) {
    val sourceData = data
    val errorData = errorData

    // rateId prefers data, then errorData, then 0.
    CostEstimate(
      isSuccess = isSuccess,
      cost = sourceData?.cost,
      errorTitle = errorData?.name,
      errorDescription = errorData?.message,
      rateId = sourceData?.rateId ?: errorData?.rateId ?: 0
    )
  }
}
