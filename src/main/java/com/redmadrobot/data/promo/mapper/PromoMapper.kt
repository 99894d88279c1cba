/*
 * Converts network promo entities into ProblemDetails values by copying code, title and
 * description across unchanged; the list variant applies that mapping to every element in order.
 */
package com.redmadrobot.data.promo.mapper

import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.data.entity.promo.NWExternalPromo

object PromoMapper {
    fun map(source: NWExternalPromo): ProblemDetails {
        return ProblemDetails(
            code = source.code,
            title = source.title,
            description = source.description
        )
    }

    fun mapList(source: List<NWExternalPromo>): List<ProblemDetails> {
        return source.map { map(it) }
    }
}
