/*
 * QiwiException subtype whose only constructor argument, the message, defaults to null.
 */
package com.redmadrobot.domain.exception.qiwi

class InvalidCurrencyException(message: String? = null) : QiwiException(message)
