/*
 * QiwiException subtype that adds nothing beyond an optional message.
 */
package com.redmadrobot.domain.exception.qiwi

class InvalidCardTypeException(message: String? = null) : QiwiException(message)
