/*
 * Marks a search result as either an address or an object.
 */
package com.redmadrobot.domain.di

enum class SearchResultType {
    ADDRESS,
    OBJECT
}
