/*
 * FastenException subclass whose optional message goes straight to RuntimeException through
 * FastenException.
 */
package com.redmadrobot.domain.exception.fasten

class TariffsNotFoundFastenServerException(message: String? = null) : FastenException(message)
