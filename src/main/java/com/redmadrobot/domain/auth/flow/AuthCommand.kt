/*
 * Sealed root of the commands that AuthStateMachine reacts to.
 */
package com.redmadrobot.domain.auth.flow

sealed class AuthCommand
