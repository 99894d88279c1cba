/*
 * Exposes a read-only API key that may be null.
 */
package com.redmadrobot.domain.repository.settings

interface ApiKeyProvider {
    val apiKey: String?
}
