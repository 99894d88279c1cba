/*
 * Per-service tag lookup that returns an empty string for a missing or null tag.
 */
package com.redmadrobot.domain.di

class AnalyticsTags(private val tags: Map<AnalyticsService, String?>) {

    operator fun get(key: AnalyticsService): String {
        val tag = tags[key]
        return tag ?: ""
    }
}
