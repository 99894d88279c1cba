/*
 * Wraps a nullable list of NamedPoint cars in one holder object.
 */
package com.redmadrobot.domain.entity.holder

import com.redmadrobot.app.model.NamedPoint

class CarList(val cars: List<NamedPoint>?)
