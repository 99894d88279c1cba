/*
 * Search modes for orders: LIST, NEAR or EARLY_SELECTED.
 */
package com.redmadrobot.domain.di

enum class OrderSearchMode {
    LIST,
    NEAR,
    EARLY_SELECTED
}
