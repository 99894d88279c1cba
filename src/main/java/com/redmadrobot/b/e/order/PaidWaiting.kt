/*
 * Holds a waiting duration, starting at 0, and a comment, starting at null. Both can be read from
 * outside but only set inside this class.
 */
package com.redmadrobot.b.e.order

import java.io.Serializable

class PaidWaiting : Serializable {

    var duration: Long = 0
        private set
    var comment: String? = null
        private set
}
