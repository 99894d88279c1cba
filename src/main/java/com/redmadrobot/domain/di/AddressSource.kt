/*
 * Records where an address came from; only four of the six values have check helpers.
 */
package com.redmadrobot.domain.di

enum class AddressSource {
    FAVORITE,
    HISTORY,
    MAP,
    SEARCH,
    HOUR,
    FILTERS;

    fun isFavorite() = this == FAVORITE

    fun isHistory() = this == HISTORY

    fun isMap() = this == MAP

    fun isSearch() = this == SEARCH
}
