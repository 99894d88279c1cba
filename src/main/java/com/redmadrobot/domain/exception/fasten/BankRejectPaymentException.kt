/*
 * FastenException subclass with an optional message, so a FastenException handler catches it too.
 */
package com.redmadrobot.domain.exception.fasten

class BankRejectPaymentException(message: String? = null) : FastenException(message)
