/*
 * Stateless singleton route, sent only by AddressPresenterImpl.showHome.
 */
package com.redmadrobot.domain.favorites.routing

object ShowHome : Route()
