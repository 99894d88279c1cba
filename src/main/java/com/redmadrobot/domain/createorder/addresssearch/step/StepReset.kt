/*
 * No-data singleton step; handlers tell it apart only by its type.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepReset : FlowStep()
