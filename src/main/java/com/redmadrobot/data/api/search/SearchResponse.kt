/*
 * Gson model of a search reply that keeps only the id of each result item; other item fields are
 * ignored.
 */
package com.redmadrobot.data.api.search

import com.google.gson.annotations.SerializedName

class SearchResponse {

    @SerializedName("result")
    val result: SearchResult? = null

    class SearchResult {
        @SerializedName("items")
        val items: List<Item>? = null
    }

    class Item {
        @SerializedName("id")
        val id: String? = null
    }
}
