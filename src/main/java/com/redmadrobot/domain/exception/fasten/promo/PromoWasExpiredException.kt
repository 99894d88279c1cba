/*
 * PromoException subtype; it adds nothing beyond an optional message and promo code.
 */
package com.redmadrobot.domain.exception.fasten.promo

class PromoWasExpiredException(message: String? = null, promoCode: String? = null) : PromoException(message, promoCode)
