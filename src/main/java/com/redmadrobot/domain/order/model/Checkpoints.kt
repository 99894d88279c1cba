/*
 * Checkpoints are the destinations after the first, and the list is empty when there are fewer
 * than two destinations.
 */
package com.redmadrobot.domain.order.model

import com.redmadrobot.model.point.FullInfoPoint

val CreateOrderState.checkpoints: @JvmSuppressWildcards List<FullInfoPoint>
  get() = addressTo.drop(1)
