/*
 * Wraps a nullable Android Location so it can be passed as one object.
 */
package com.redmadrobot.domain.entity.holder

import android.location.Location

class LocationHolder(val location: Location?)
