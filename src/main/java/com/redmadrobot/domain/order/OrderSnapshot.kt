package com.redmadrobot.domain.order

import java.io.Serializable

/**
 * order may be null; serializing requires RouteOrder to be Serializable.
 */
class OrderSnapshot(
		val isFixed: Boolean,
		val order: RouteOrder?
) : Serializable
