/*
 * Holds an address: its source, street, house, optional name and apartment, city and map
 * coordinates.
 */
package com.redmadrobot.analytics.maps.address

import com.google.android.gms.maps.model.LatLng

class Address2(
    val id: String,
    val sourceType: AddressSource,
    val name: String?,
    val street: String,
    val house: String,
    val apartment: String?,
    val coordinates: LatLng,
    val city: String)
