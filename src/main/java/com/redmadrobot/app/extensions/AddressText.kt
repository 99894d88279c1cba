/*
 * Turns a FullInfoPoint into display and search strings. Each public text builder collects parts
 * through a private list builder chosen by the point's address type, joins them with a resource
 * separator and capitalises the first letter. STREET points lead with the street name and house,
 * other types with city and address. The entrance, taken from enter, is appended only by the
 * favourite and with-enter variants. getGeoCodingQuery builds its own space-joined string instead
 * of using a resource separator.
 */
package com.redmadrobot.app.extensions

import android.content.Context
import com.redmadrobot.domain.extensions.capitalizeFirstLetter
import com.redmadrobot.b.e.order.AddressType.STREET
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.model.point.FullInfoPoint
import ru.rutaxi.vezet.R

fun NamedPoint.getTitle(): String = name

fun FullInfoPoint.getEnter(): String = enter.orEmpty()

/**
 * Example: a STREET point named Lenina, house 5, enter 2 gives the parts Lenina, 5, 2, joined with
 * the dot separator.
 */
fun FullInfoPoint.getFavouriteDescription(context: Context): String {
    val descriptionParts = getFavouriteParts()
    val separator = context.resources.getString(R.string.dot_separator)
    return descriptionParts.joinToString(separator).capitalizeFirstLetter()
}

fun FullInfoPoint.getTitle(context: Context): String {
    val fullTitle = getFullTitle()
    val separator = context.resources.getString(R.string.comma_separator)
    return fullTitle.joinToString(separator).capitalizeFirstLetter()
}

fun FullInfoPoint.getDescriptionWithEnter(context: Context): String {
    val descriptionParts = getDescriptionWithEnterParts()
    val separator = context.resources.getString(R.string.dot_separator)
    return descriptionParts.joinToString(separator).capitalizeFirstLetter()
}

fun FullInfoPoint.getDescriptionWithoutEnter(context: Context): String {
    val descriptionParts = getDescriptionWithoutEnterParts()
    val separator = context.resources.getString(R.string.dot_separator)
    return descriptionParts.joinToString(separator).capitalizeFirstLetter()
}

/**
 * STREET gives the name plus the house, for example Lenina 5. Any other type uses the address,
 * falling back to the name when the address is null or blank.
 */
fun FullInfoPoint.getGeoCodingQuery(): String {
    val geoCodingComponents = mutableListOf<String>()
    when (point.addressType) {
        STREET -> {
            geoCodingComponents.add(point.name)
            point.house.takeIf { !it.isNullOrBlank() }?.let { geoCodingComponents.add(it) }
        }
        else -> geoCodingComponents.add(point.address.takeIf { !it.isNullOrBlank() } ?: point.name)
    }

    return geoCodingComponents.joinToString(separator = " ").capitalizeFirstLetter()
}

/**
 * Blank or null house, city, address and enter values are skipped, so no empty segments or doubled
 * separators appear; point.name is added without that check.
 */
private fun FullInfoPoint.getFavouriteParts(): List<String> {
    val addressComponents = mutableListOf<String>()
    when (point.addressType) {
        STREET -> {
            addressComponents.add(point.name)
            point.house.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
            enter.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
        }

        else -> {
            point.cityName.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
            point.address.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
            enter.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
        }
    }
    return addressComponents
}

/**
 * Non-street points use only the name, so the title never carries a city or an address.
 */
fun FullInfoPoint.getFullTitle(): List<String> {
    val addressComponents = mutableListOf<String>()
    when (point.addressType) {
        STREET -> {
            addressComponents.add(point.name)
            point.house.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
        }

        else -> addressComponents.add(point.name)
    }
    return addressComponents
}

/**
 * For STREET only the entrance remains, since the name and house already form the title. An empty
 * list joins to an empty string.
 */
private fun FullInfoPoint.getDescriptionWithEnterParts(): List<String> {
    val addressComponents = mutableListOf<String>()
    when (point.addressType) {
        STREET -> {
            enter.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
        }

        else -> {
            point.cityName.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
            point.address.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
            enter.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
        }
    }
    return addressComponents
}

/**
 * STREET returns an empty list at once, so street points get an empty description.
 */
private fun FullInfoPoint.getDescriptionWithoutEnterParts(): List<String> {
    val addressComponents = mutableListOf<String>()
    when (point.addressType) {
        STREET -> return addressComponents

        else -> {
            point.cityName.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
            point.address.takeIf { !it.isNullOrBlank() }?.also { addressComponents.add(it) }
        }
    }
    return addressComponents
}
