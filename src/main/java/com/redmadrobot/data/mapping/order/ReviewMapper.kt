/*
 * Copies a network review's mark and comment unchanged into Review.
 */
package com.redmadrobot.data.mapping.order

import com.redmadrobot.b.e.order.Review
import com.redmadrobot.data.entity.order.NWReview

object ReviewMapper {

    fun map(source: NWReview) = Review(
            mark = source.mark,
            comment = source.comment
    )
}
