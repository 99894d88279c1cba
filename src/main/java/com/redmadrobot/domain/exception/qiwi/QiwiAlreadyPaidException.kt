/*
 * QiwiException subtype that adds nothing beyond an optional message.
 */
package com.redmadrobot.domain.exception.qiwi

class QiwiAlreadyPaidException(message: String? = null) : QiwiException(message)
