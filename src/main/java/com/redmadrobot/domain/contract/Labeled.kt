/*
 * Declares a type that exposes a read-only string label.
 */
package com.redmadrobot.domain.contract

interface Labeled {
    val label: String
}
