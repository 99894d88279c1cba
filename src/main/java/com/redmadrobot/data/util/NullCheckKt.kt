/*
 * Returns the value unchanged, or throws ConvertException naming the binding, for example 'id'
 * must not be null.
 */
package com.redmadrobot.data.util

import com.redmadrobot.domain.exception.ConvertException

internal fun <T> requireNotNull(value: T?, binding: String) = value ?: throw ConvertException("'$binding' must not be null")

@JvmName("requireNotNullReceiver")
internal fun <T> T?.requireNotNull(binding: String): T = requireNotNull(this, binding)
