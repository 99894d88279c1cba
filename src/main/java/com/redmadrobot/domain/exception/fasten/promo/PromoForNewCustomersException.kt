/*
 * PromoException subtype whose message and promo code both default to null.
 */
package com.redmadrobot.domain.exception.fasten.promo

class PromoForNewCustomersException(message: String? = null, promoCode: String? = null) : PromoException(message, promoCode)
