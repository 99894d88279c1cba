/*
 * Identifies analytics backends, used as the keys for per-service tags.
 */
package com.redmadrobot.domain.di

enum class AnalyticsService {
    AMPLITUDE,
    FIREBASE,
    APPS_FLYER,
    LOGGING
}
