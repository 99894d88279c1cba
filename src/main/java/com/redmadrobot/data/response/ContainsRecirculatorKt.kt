/*
 * True only when some addon's type is exactly RECIRCULATOR; a null or empty addons list gives
 * false.
 */
package com.redmadrobot.data.response

fun AddonsResponse.containsRecirculator() = this.addons
    ?.firstOrNull { it.type == "RECIRCULATOR" } != null
