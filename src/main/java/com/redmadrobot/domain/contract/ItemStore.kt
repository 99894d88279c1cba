/*
 * Declares a store that reads order items and notes, sets a label, and adds, updates or removes
 * records by order id.
 */
package com.redmadrobot.domain.contract

import com.redmadrobot.model.order.detail.OrderItem
import com.redmadrobot.model.order.detail.OrderNote

interface ItemStore {

    fun getRecords(): List<OrderItem>

    fun getItems(): List<OrderNote>

    fun setLabel(label: String)

    fun addRecord(orderId: String, mark: Int, comment: String?)

    fun updateRecord(orderId: String, comment: String?, mark: Int?)

    fun removeItem(orderId: String)

}
