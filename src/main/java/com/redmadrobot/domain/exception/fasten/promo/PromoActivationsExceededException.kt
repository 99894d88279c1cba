/*
 * PromoException subtype; the message and the promo code both default to null.
 */
package com.redmadrobot.domain.exception.fasten.promo

class PromoActivationsExceededException(message: String? = null, promoCode: String? = null) : PromoException(message, promoCode)
