/*
 * Adds boolean shortcuts that each test one Placement axis against one enum value; when an axis is
 * null, both checks for that axis return false.
 */
package com.redmadrobot.app.support

/**
 * Equality with a nullable field, so no null check is needed.
 */
val Placement.isTop: Boolean get() = this.vertical == Placement.Vertical.TOP
val Placement.isBottom: Boolean get() = this.vertical == Placement.Vertical.BOTTOM
val Placement.isLeft: Boolean get() = this.horizontal == Placement.Horizontal.LEFT
val Placement.isRight: Boolean get() = this.horizontal == Placement.Horizontal.RIGHT
val Placement.isFront: Boolean get() = this.depth == Placement.Depth.FRONT
val Placement.isBelow: Boolean get() = this.depth == Placement.Depth.BELOW
