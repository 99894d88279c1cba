/*
 * Declares a lookup that turns an integer resource id into a string.
 */
package com.redmadrobot.domain.contract

interface StringResolver {
    fun getString(resId: Int): String
}
