/*
 * Uses isNaN because NaN equals nothing, not even itself.
 */
package com.redmadrobot.taxi.location

fun LatLngWrapper.hasNoLocation() = latitude.isNaN() || longitude.isNaN()
