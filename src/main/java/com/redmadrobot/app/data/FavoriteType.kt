/*
 * Three favourite kinds; isUsual tests for USUAL and apiName maps each kind to a string.
 */
package com.redmadrobot.app.data

enum class FavoriteType {
    HOME,
    WORK,
    USUAL;

    val isUsual: Boolean
        get() = this == USUAL

    val apiName: String
        get() = when(this) {
            HOME -> "HOME"
            WORK -> "WORK"
            USUAL -> ""
        }
}
