/*
 * Data-free singleton step, handed to FlowListener.handleStep like the other steps.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepDone : FlowStep()
