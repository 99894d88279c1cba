/*
 * The only route that carries data, the FullInfoPoint to display; a new one is built per call.
 */
package com.redmadrobot.domain.favorites.routing

import com.redmadrobot.model.point.FullInfoPoint

class ShowAddress(val point: FullInfoPoint) : Route()
