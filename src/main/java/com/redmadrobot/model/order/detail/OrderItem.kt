/*
 * Plain holder linking an order id to a quantity and an optional note.
 */
package com.redmadrobot.model.order.detail

class OrderItem(
        val orderId: String,
        val quantity: Int,
        val note: String?
)
