/*
 * Wraps a nullable list of FullInfoPoint zones in one holder object.
 */
package com.redmadrobot.domain.entity.holder

import com.redmadrobot.model.point.FullInfoPoint

class ZoneList(val zones: List<FullInfoPoint>?)
