/*
 * Declares a parameterless callback that runs when executed.
 */
package com.redmadrobot.domain.presentation.callback

interface Action {
    fun execute()
}
