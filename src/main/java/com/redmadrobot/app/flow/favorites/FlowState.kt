package com.redmadrobot.app.flow.favorites

/**
 * Holds state of ordering screens.
 */
internal enum class FlowState { LIST, MAP, CONFIRM, FINISHED }
