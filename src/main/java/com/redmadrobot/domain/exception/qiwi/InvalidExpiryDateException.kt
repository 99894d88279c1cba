/*
 * QiwiException subtype that carries only an optional message.
 */
package com.redmadrobot.domain.exception.qiwi

class InvalidExpiryDateException(message: String? = null) : QiwiException(message)
