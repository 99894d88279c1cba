/*
 * RuntimeException with a fixed message, outside the FastenException hierarchy despite sharing its
 * package.
 */
package com.redmadrobot.domain.exception.fasten

class InvalidPriceSignature : RuntimeException("Invalid price signature")
