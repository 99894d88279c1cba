package com.redmadrobot.domain.createorder.addresssearch.step

/**
 * Interface for listening screen and step updates from the address search flow
 */
interface FlowListener {

    /**
     * FlowStep is sealed, so a when over the step can be exhaustive.
     */
    fun handleStep(step: FlowStep)
    fun handleScreen(screen: FlowScreen) {
        state = screen
    }

    /**
     * The screen the flow is on; each step handler moves it on.
     */
    var state: FlowScreen
}
