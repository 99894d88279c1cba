/*
 * Serializable holder of a nullable Long id, initialised to null.
 */
package com.redmadrobot.model.route

class Identifier : java.io.Serializable {

    /** Идентификатор точки */
    val id: Long? = null
}
