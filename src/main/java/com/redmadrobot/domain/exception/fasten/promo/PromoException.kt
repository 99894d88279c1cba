/*
 * Open RuntimeException base that exposes an optional promoCode to the code that catches it.
 */
package com.redmadrobot.domain.exception.fasten.promo

open class PromoException(
    message: String?,
    val promoCode: String?
) : RuntimeException(message)
