/*
 * Unchecked exception with an optional message; unlike BaseServerException subclasses, it carries
 * no code.
 */
package com.redmadrobot.domain.exception

class FailedPaymentException(message: String? = null) : RuntimeException(message)
