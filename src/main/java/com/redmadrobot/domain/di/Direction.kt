/*
 * Two-way direction flag, FORWARD or BACKWARD, with no behaviour attached.
 */
package com.redmadrobot.domain.di

enum class Direction {
    FORWARD,
    BACKWARD
}
