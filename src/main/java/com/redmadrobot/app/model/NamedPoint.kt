/*
 * Serializable binding of a numeric id and a name to a FullInfoPoint.
 */
package com.redmadrobot.app.model

import com.redmadrobot.model.point.FullInfoPoint
import java.io.Serializable

class NamedPoint(val id: Int, val name: String, val point: FullInfoPoint) : Serializable
