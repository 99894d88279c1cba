/*
 * Clears the session in one call that returns Unit rather than an Rx type.
 */
package com.redmadrobot.domain.route

interface SessionCleaner {
    fun clearSession()
}
