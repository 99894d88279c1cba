/*
 * Step pairing an optional point, which may be null, with required trip info.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.model.point.FullInfoPoint

class StepWithEvent(val payload: FullInfoPoint?, val eventData: TripInfo) : FlowStep()
