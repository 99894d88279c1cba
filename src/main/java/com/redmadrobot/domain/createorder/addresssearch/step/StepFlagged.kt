/*
 * Plain class, not data class: StepFlagged(true) == StepFlagged(true) is false.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

class StepFlagged(val flagged: Boolean) : FlowStep()
