/*
 * Chooses which plugin lists Analytics.trackEvent sends an event to.
 */
package com.redmadrobot.analytics.destination

enum class Destination {
    EVERYWHERE,
    TRACKING,
    PRODUCT
}
