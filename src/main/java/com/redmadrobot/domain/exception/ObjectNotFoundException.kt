/*
 * Extends Exception rather than RuntimeException, unlike most exceptions here; the message
 * defaults to null.
 */
package com.redmadrobot.domain.exception

class ObjectNotFoundException(message: String? = null) : Exception(message)
