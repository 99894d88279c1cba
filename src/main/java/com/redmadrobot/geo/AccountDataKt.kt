/*
 * Derives the blocked flag only from whether the account carries a CityUrl.
 */
package com.redmadrobot.geo

val AccountData.isBlocked: Boolean
    get() = cityUrl != null
