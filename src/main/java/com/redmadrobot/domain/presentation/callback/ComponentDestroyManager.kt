package com.redmadrobot.domain.presentation.callback

/**
 * Releases a feature's DI component; modules hand it out where an Action2 is asked for.
 */
interface ComponentDestroyManager : Action2
