/*
 * Extensions on b_2: contains counts a non-negative result of a(group) as present, and addIfAbsent
 * calls b(group) only when contains is false.
 */
package com.redmadrobot.core_ui.util

import com.f.a.a_2
import com.f.a.b_2

fun b_2<*>.contains(group: a_2): Boolean {
    return a(group) >= 0
}

fun b_2<*>.addIfAbsent(group: a_2): Boolean {
    val isAbsent = contains(group)
    if (!isAbsent) {
        b(group)
    }
    return isAbsent
}
