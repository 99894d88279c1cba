/*
 * Single entry point for an AuthCommand, implemented by AuthStateMachine and called by both
 * interactors.
 */
package com.redmadrobot.domain.auth.flow

interface AuthRouter {

    fun execute(command: AuthCommand)

}
