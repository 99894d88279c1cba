/*
 * Runs a three-state authentication flow driven by commands through execute: a phone entry moves
 * DEFAULT to PHONE_SET, then a finish command moves it to FINISHED and a reset command moves it
 * back to DEFAULT. Commands that don't fit the current state are dropped without effect, and
 * FINISHED ignores every command.
 */
package com.redmadrobot.domain.auth.flow

import com.redmadrobot.domain.presentation.callback.Action2
import f.a.a.f_2

class AuthStateMachine(private val router: f_2,
                       private val componentDestroyManager: Action2) : AuthRouter {

    private var state = AuthState.DEFAULT

    override fun execute(command: AuthCommand) {
        when (state) {
            AuthState.DEFAULT -> if (command is PhoneEnteredCommand) {
                moveToPhoneSet()
            }
            AuthState.PHONE_SET -> when (command) {
                is AuthFinishedCommand -> finish()
                is AuthResetCommand -> reset()
                // Entering the phone again changes nothing.
                is PhoneEnteredCommand -> {
                }
            }
            AuthState.FINISHED -> {
            }
        }
    }

    private fun moveToPhoneSet() {
        state = AuthState.PHONE_SET
    }

    /**
     * State changes before the callback runs, so a nested execute call made from it already sees
     * FINISHED and is ignored.
     */
    private fun finish() {
        state = AuthState.FINISHED
        componentDestroyManager.execute()
    }

    private fun reset() {
        state = AuthState.DEFAULT
        router.c()
    }
}
