/*
 * PromoException subtype; it passes an optional message and promo code to its base.
 */
package com.redmadrobot.domain.exception.fasten.promo

class PromoNotFoundException(message: String? = null, promoCode: String? = null) : PromoException(message, promoCode)
