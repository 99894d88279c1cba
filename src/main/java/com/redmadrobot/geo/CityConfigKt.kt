package com.redmadrobot.geo

import com.redmadrobot.model.order.type.ServiceType

/**
 * True only for FASTEN; the default tag VEZET gives false.
 */
fun CityConfig.isFasten() = tag == ServiceType.FASTEN
