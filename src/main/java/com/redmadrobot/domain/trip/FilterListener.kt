/*
 * Callback handed a CreateOrderState whenever the filter changes.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.domain.order.model.CreateOrderState

interface FilterListener {

    fun onFilterChanged(filter: CreateOrderState)
}
