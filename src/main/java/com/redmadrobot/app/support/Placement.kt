/*
 * Holds an optional horizontal, vertical and depth position; a null axis means that axis is unset.
 */
package com.redmadrobot.app.support

class Placement(var horizontal: Horizontal? = null, var vertical: Vertical? = null, var depth: Depth? = null) {
  enum class Horizontal {
    LEFT, RIGHT
  }

  enum class Vertical {
    TOP, BOTTOM
  }

  enum class Depth {
    FRONT, BELOW
  }
}
