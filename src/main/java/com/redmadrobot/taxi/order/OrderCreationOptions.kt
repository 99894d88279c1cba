package com.redmadrobot.taxi.order

import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.model.option.OrderComment

import java.io.Serializable
import java.util.ArrayList

import org.joda.time.DateTime

/**
 * fastenOptions defaults to an empty list, but later parameters have no defaults, so omitting it
 * requires naming those arguments.
 */
data class OrderCreationOptions(
    val orderComment: String?,
    val additionalPhone: String?,
    val childSeat: Boolean,
    val childSeatComment: String?,
    val luggage: LuggageType,
    val animal: Boolean,
    val useTable: Boolean,
    val yellowNumbers: Boolean,
    val foreigner: Boolean,
    val noSmoke: Boolean,
    val receipt: Boolean,
    val needMoneyChange: Boolean,
    val fastenOptions: List<OrderComment> = ArrayList(),
    val needMoneyChangeAmount: Int?,
    val preOrderDate: DateTime?
) : Serializable
