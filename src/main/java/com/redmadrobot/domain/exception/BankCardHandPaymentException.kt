/*
 * Server exception with an optional message and an integer code, adding nothing to
 * BaseServerException.
 */
package com.redmadrobot.domain.exception

class BankCardHandPaymentException(message: String?,
                                   code: Int) : BaseServerException(message, code)
