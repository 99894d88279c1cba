/*
 * Pairs an Address2 with its AddressType to describe one place.
 */
package com.redmadrobot.analytics.maps.address

class Place2(val address: Address2, val type: AddressType)
