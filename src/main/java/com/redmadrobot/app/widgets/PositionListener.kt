/*
 * Single-method callback that receives a new x and y position.
 */
package com.redmadrobot.app.widgets

fun interface PositionListener {
    fun onPositionChanged(x: Float, y: Float)
}
