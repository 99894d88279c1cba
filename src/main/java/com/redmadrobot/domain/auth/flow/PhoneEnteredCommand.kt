/*
 * Singleton command that moves AuthStateMachine from DEFAULT to PHONE_SET; it is ignored in other
 * states.
 */
package com.redmadrobot.domain.auth.flow

object PhoneEnteredCommand : AuthCommand()
