/*
 * QiwiException subtype whose message defaults to null.
 */
package com.redmadrobot.domain.exception.qiwi

class QiwiCardTransactionException(message: String? = null) : QiwiException(message)
