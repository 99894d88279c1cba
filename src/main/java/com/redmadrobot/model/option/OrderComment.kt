/*
 * Holds an order comment's text tied to option and cost ids; as a plain class, its equality is by
 * reference.
 */
package com.redmadrobot.model.option

import java.io.Serializable
import org.joda.time.DateTime

class OrderComment(
    val optionId: String = "",
    val costId: String = "",
    val text: String = "",
    var date: DateTime? = null,
) : Serializable
