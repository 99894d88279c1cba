package com.redmadrobot.app.exception

/**
 * Exception for impossible cases.
 */
class WtfException(message: String? = null, throwable: Throwable? = null) : RuntimeException(message, throwable)
