/*
 * Holds a URL, its description and a visibility flag; it is not a data class, so instances compare
 * by identity.
 */
package com.redmadrobot.domain.order

class ExternalLink(val isVisible: Boolean, val url: String, val description: String)
