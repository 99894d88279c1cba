// Stand-in for input-mask-android's CaretString (com.redmadrobot.inputmask, not served): a text and
// the caret position in it.
package com.redmadrobot.inputmask.model

data class CaretString(val string: String, val caretPosition: Int)
