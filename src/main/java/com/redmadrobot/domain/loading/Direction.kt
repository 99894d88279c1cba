/*
 * The three directions that every posted LoadingState is tagged with.
 */
package com.redmadrobot.domain.loading

enum class Direction {
    INITIAL,
    AFTER,
    BEFORE
}
