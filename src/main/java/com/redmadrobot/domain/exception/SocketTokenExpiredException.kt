/*
 * Unchecked exception whose string code is private, unlike the public integer code of
 * BaseServerException.
 */
package com.redmadrobot.domain.exception

class SocketTokenExpiredException(message: String, private val code: String) : RuntimeException(message)
