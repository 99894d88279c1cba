/*
 * Stores two JSON lists in a PreferenceStore: OrderNote entries under one key and OrderItem
 * entries under the other. Each change reads the whole list, edits it in memory and writes the
 * full list back under the same key.
 */
package com.redmadrobot.app.internal

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.redmadrobot.domain.contract.ItemStore
import com.redmadrobot.domain.settings.prefs.PreferenceStore
import com.redmadrobot.model.order.detail.OrderItem
import com.redmadrobot.model.order.detail.OrderNote

class OrderStorage(
        private val preferencesStorage: PreferenceStore,
        private val gson: Gson
) : ItemStore {

    override fun getItems(): List<OrderNote> {
        // A missing key falls back to an empty JSON array, so nothing stored yields an empty list.
        val data = preferencesStorage.getString(TICKET_KEY, "[]")
        // The TypeToken subclass keeps the generic element type, so Gson builds OrderNote objects
        // rather than maps.
        return gson.fromJson<List<OrderNote>>(data, TicketListType().type)
    }

    /**
     * Removes every note with this order id and rewrites the list; an unknown id writes the list
     * back unchanged.
     */
    override fun setLabel(orderId: String) {
        val items = getItems().filter { it.orderId != orderId }
        val data = gson.toJson(items)
        preferencesStorage.setString(key = TICKET_KEY, value = data)
    }

    override fun updateRecord(orderId: String, description: String?, rating: Int?) {
        // Appends without looking for an existing note, so one order id can appear more than once.
        // A null description is stored as an empty string.
        val items = getItems() + OrderNote(orderId, description.orEmpty(), rating)
        val data = gson.toJson(items)
        preferencesStorage.setString(key = TICKET_KEY, value = data)
    }

    override fun getRecords(): List<OrderItem> {
        val data = preferencesStorage.getString(RATING_KEY, "[]")
        return gson.fromJson<List<OrderItem>>(data, OrderRatingListType().type)
    }

    override fun removeItem(orderId: String) {
        val ratings = getRecords().toMutableList()
        if (ratings.isNotEmpty()) {
            // Removes only the first rating that matches this id.
            ratings.find { it.orderId == orderId }?.let { ratings.remove(it) }
        }
        val data = gson.toJson(ratings)
        preferencesStorage.setString(key = RATING_KEY, value = data)
    }

    override fun addRecord(orderId: String, rating: Int, comment: String?) {
        val records = getRecords().toMutableList()
        // Each branch stores the earlier ratings plus the new one, and an existing rating for the
        // same id is kept beside it.
        if (records.isEmpty()) {
            val ratings = listOf(OrderItem(orderId, rating, comment))
            val data = gson.toJson(ratings)
            preferencesStorage.setString(key = RATING_KEY, value = data)
        } else {
            val ratings = records.apply { add(OrderItem(orderId, rating, comment)) }
            val data = gson.toJson(ratings)
            preferencesStorage.setString(key = RATING_KEY, value = data)
        }
    }

    /**
     * Named subclasses let Gson read the full generic list type at runtime.
     */
    class TicketListType : TypeToken<List<OrderNote>>()

    class OrderRatingListType : TypeToken<List<OrderItem>>()

    companion object {
        private const val TICKET_KEY = "TICKET"
        private const val RATING_KEY = "RATING"
    }
}
