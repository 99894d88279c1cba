package com.redmadrobot.domain.presentation.callback

/**
 * No-argument callback the navigators run when a flow ends, e.g. to release a DI component.
 */
interface Action2 {
    fun execute()
}
