/*
 * Singleton command that sends AuthStateMachine from PHONE_SET back to DEFAULT.
 */
package com.redmadrobot.domain.auth.flow

object AuthResetCommand : AuthCommand()
