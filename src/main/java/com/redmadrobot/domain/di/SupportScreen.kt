/*
 * Identifies the support screens: help, trip problem or history.
 */
package com.redmadrobot.domain.di

enum class SupportScreen {
    HELP_SCREEN,
    TRIP_PROBLEM_SCREEN,
    HISTORY_SCREEN
}
