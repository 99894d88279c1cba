/*
 * Holds the options chosen when creating an order: comment, extra phone, boolean service flags,
 * luggage type, change amount and an optional pre-order date. It implements Serializable;
 * fastenOptions defaults to a new empty list, but because later parameters lack defaults,
 * positional calls must still pass it.
 */
package com.redmadrobot.taxi.order

import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.model.option.OrderComment

import java.io.Serializable
import java.util.ArrayList

import org.joda.time.DateTime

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
) : Serializable {
    /**
     * The flags under the names CreateOrderInteractor reads.
     */
    val isChildSeat get() = childSeat
    /**
     * Each is-prefixed getter just returns its matching constructor flag, so both names always
     * agree.
     */
    val isAnimal get() = animal
    val isUseTable get() = useTable
    val isYellowNumbers get() = yellowNumbers
    val isForeigner get() = foreigner
    val isNoSmoke get() = noSmoke
    val isReceipt get() = receipt
    val isNeedMoneyChange get() = needMoneyChange
}
