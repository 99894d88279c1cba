/*
 * Wraps a navigation point with its entrance text and favorite flag; enter and point are mutable,
 * so changing them alters data-class equality and hash.
 */
package com.redmadrobot.model.point

import com.redmadrobot.b.e.order.NavPoint
import java.io.Serializable

data class FullInfoPoint(
    
    var enter: String?,
    
    var point: NavPoint,
    
    val isFavorite: Boolean,
) : Serializable
