package com.redmadrobot.data.api.service.request

import com.redmadrobot.data.api.factories.request.ServiceTypeRequest
import com.redmadrobot.data.entity.order_creation.NWOrderCreation

/**
 * An order in a city; [tariffIds] limits a cost request to these tariffs.
 */
class CityOrderCreationRequest(
    city: String,
    order: NWOrderCreation,
    tariffIds: List<Int>? = null
) : ServiceTypeRequest(city, order, tariffIds)
