/*
 * Null-tolerant Bundle readers: a null bundle or absent key yields false, 0, an empty string or an
 * empty int array instead of null.
 */
package com.redmadrobot.app.util

import android.os.Bundle
import java.io.Serializable

fun Bundle?.getBoolean(key: String): Boolean {
    return this?.getBoolean(key) ?: false
}

fun Bundle?.getInt(key: String): Int {
    return this?.getInt(key) ?: 0
}

fun Bundle?.getStringOrEmpty(key: String): String {
    return this?.getString(key) ?: ""
}

fun Bundle?.getSerializable(key: String): Serializable {
    return this?.getSerializable(key) as Serializable
}

/**
 * A null bundle returns null, not default; default only applies when the bundle is present.
 */
fun Bundle?.getStringOrDefault(key: String, default : String?): String? {
    return this?.getString(key, default)
}

fun Bundle?.getIntArray(key: String): IntArray {
    return this?.getIntArray(key) ?: IntArray(0)
}
