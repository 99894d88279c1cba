/*
 * Plain holder of an order id, a comment and a rating that may be null.
 */
package com.redmadrobot.model.order.detail

class OrderNote(
        val orderId: String,
        val comment: String,
        val rating: Int?
)
