/*
 * Gson model for a search reply. The result holds items, and each item has an id, name, type, an
 * Address2 address and a geometry selection string. The nesting mirrors the JSON, so any level may
 * come back null.
 */
package com.redmadrobot.data.response.route

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.api.place.Address2

class SearchResponse {
    @SerializedName("result")
    var result: SearchResult? = null
        private set
    
    class SearchResult {
        @SerializedName("items")
        var items: List<SearchItem>? = null
            private set
    }
    
    class SearchItem {
        @SerializedName("id")
        var id: String? = null
            private set
        @SerializedName("name")
        var name: String? = null
            private set
        @SerializedName("address")
        var address: Address2? = null
            private set
        @SerializedName("type")
        var type: String? = null
            private set
        /**
         * SearchGeometry has the same shape as RoutesResponse.RouteSelection but is a separate
         * class.
         */
        @SerializedName("geometry")
        var geometry: SearchGeometry? = null
            private set
    }
    
    class SearchGeometry {
        @SerializedName("selection")
        var selection: String? = null
            private set
    }
}
