/*
 * Singleton command that moves AuthStateMachine from PHONE_SET to FINISHED.
 */
package com.redmadrobot.domain.auth.flow

object AuthFinishedCommand : AuthCommand()
