/*
 * Models one past order in a history list; creation time, region, points and rating may be null,
 * while the three trailing flags default to false.
 */
package com.redmadrobot.model.history

import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.model.point.FullInfoPoint
import java.io.Serializable
import org.joda.time.DateTime

data class HistoryOrder(
    
    val id: String,
    
    val createdDate: DateTime?,
    
    var status: OrderStatus,
    
    val regionId: String?,
    
    val points: List<FullInfoPoint>?,
    
    val rated: Boolean?,
    val isCanceled: Boolean = false,
    val isHourlyOrder: Boolean = false, 
    val isFasten: Boolean = false, 
) : Serializable {

    /**
     * Has no backing field and always returns false for this class.
     */
    val isPlaceholder: Boolean
        get() = false
}
