/*
 * The three stages AuthStateMachine tracks, starting at DEFAULT; FINISHED accepts nothing further.
 */
package com.redmadrobot.domain.auth.flow

internal enum class AuthState {
    DEFAULT,

    PHONE_SET,

    FINISHED
}
