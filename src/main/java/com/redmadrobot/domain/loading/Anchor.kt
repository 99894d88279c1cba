/*
 * Three anchor values that a LoadingState can carry as its optional scope.
 */
package com.redmadrobot.domain.loading

enum class Anchor {
    ALL,
    AFTER,
    BEFORE
}
