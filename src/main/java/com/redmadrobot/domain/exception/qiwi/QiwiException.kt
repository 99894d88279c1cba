/*
 * Open RuntimeException base for the QiwiException family; its message defaults to null.
 */
package com.redmadrobot.domain.exception.qiwi

open class QiwiException(message: String? = null) : RuntimeException(message)
