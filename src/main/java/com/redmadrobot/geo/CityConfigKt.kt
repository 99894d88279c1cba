package com.redmadrobot.geo

import com.redmadrobot.model.order.type.ServiceType

/**
 * True only for FASTEN; the default backendType VEZET gives false.
 */
fun CityConfig.isFasten() = backendType == ServiceType.FASTEN
