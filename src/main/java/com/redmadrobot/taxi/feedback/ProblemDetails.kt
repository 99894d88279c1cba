/*
 * Serializable holder of a problem's code, title and description text.
 */
package com.redmadrobot.taxi.feedback

import java.io.Serializable

class ProblemDetails(
    val code: String,
    val title: String,
    val description: String
) : Serializable
