/*
 * Serializable card number, password and optional comment.
 */
package com.redmadrobot.model.corpcard

import java.io.Serializable

data class CorpCard(val number: String,
                    val password: String,
                    val comment: String?) : Serializable {

    /**
     * Returns the first two characters, or the whole number when it is shorter: "12345" gives
     * "12", "7" gives "7".
     */
    fun getPrefix() = number.substring(0, Math.min(2, number.length))

    companion object
}
