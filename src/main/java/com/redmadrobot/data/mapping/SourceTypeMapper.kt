/*
 * Looks up an AddressSource by name, ignoring case, so "explorer" gives EXPLORER. fromSourceType
 * returns null for unknown names, while sourceTypeOrUndefined returns UNDEFINED for null or
 * unknown ones.
 */
package com.redmadrobot.data.mapping

import com.redmadrobot.analytics.maps.address.AddressSource

object SourceTypeMapper {
    private val sourceNames = listOf(
        AddressSource.TWO_GIS to "2GIS",
        AddressSource.GOOGLE to "GOOGLE",
        AddressSource.EXPLORER to "EXPLORER",
    )

    fun fromSourceType(sourceType: String): AddressSource? = sourceNames
        .find { (_, name) ->
            name.equals(sourceType, ignoreCase = true)
        }
        ?.run { first }

    fun sourceTypeOrUndefined(sourceType: String?): AddressSource = sourceType
        ?.let { fromSourceType(it) }
        ?: AddressSource.UNDEFINED
}
