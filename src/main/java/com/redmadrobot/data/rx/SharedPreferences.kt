/*
 * Runs the block on a fresh Editor, then saves it asynchronously through apply.
 */
package com.redmadrobot.data.rx

import android.content.SharedPreferences

inline fun SharedPreferences.edit(editBlock: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editBlock(editor)
    editor.apply()
}
