/*
 * PromoException subtype; it adds no state of its own beyond the base fields.
 */
package com.redmadrobot.domain.exception.fasten.promo

class PromoOwnActivationException(message: String? = null, promoCode: String? = null) :
		PromoException(message, promoCode)
