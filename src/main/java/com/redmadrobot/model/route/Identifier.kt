package com.redmadrobot.model.route

/**
 * The plain constructor sets no value, so id stays null.
 */
class Identifier {

    /** Идентификатор точки */
    val id: Long? = null
}
