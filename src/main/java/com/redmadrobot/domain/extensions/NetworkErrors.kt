/*
 * Classifies a throwable as a network error when it is an instance of any listed IOException type,
 * including subclasses of those types.
 */
package com.redmadrobot.domain.extensions

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.reflect.KClass

private val NETWORK_ERROR_TYPES: List<KClass<out IOException>> = listOf(
    SocketTimeoutException::class,
    UnknownHostException::class,
    InterruptedIOException::class
)

fun Throwable.isNetworkError(): Boolean = NETWORK_ERROR_TYPES.any { it.isInstance(this) }
