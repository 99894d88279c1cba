/*
 * Declares a type that reports whether it is enabled.
 */
package com.redmadrobot.domain.contract

interface Toggleable {
    val isEnabled: Boolean
}
