/*
 * QiwiException subtype that carries only an optional message.
 */
package com.redmadrobot.domain.exception.qiwi

class QiwiTransactionInProcessException(message: String? = null) : QiwiException(message)
