/*
 * Wraps a Boolean-returning lambda in a type that implements Marker.
 */
package com.redmadrobot.app

import com.redmadrobot.domain.contract.Marker

class FeatureFlags(private val provider: () -> Boolean): Marker
