/*
 * Serializable session holding a phone and token, plus two extra strings that default to empty.
 */
package com.redmadrobot.model.fasten

import java.io.Serializable

class FastenSession(val phone: String,
                    val token: String,
                    val fastenSlt: String = "",
                    val fastenLlt: String = "") : Serializable {

    companion object {
        /**
         * Fixed serialVersionUID so stored sessions still deserialize after compatible changes to
         * the class.
         */
        private const val serialVersionUID = 8902880233898134740L
    }
}
