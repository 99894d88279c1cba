/*
 * Declares access to the current trip id, which may be null.
 */
package com.redmadrobot.domain.help

interface SelectedTripIdProvider {
    fun getTripId(): String?
}
