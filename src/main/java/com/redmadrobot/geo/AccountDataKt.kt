package com.redmadrobot.geo

/**
 * Any non-null cityUrl counts as blocked; the url itself is never inspected.
 */
fun AccountData.isBlocked() = cityUrl != null
