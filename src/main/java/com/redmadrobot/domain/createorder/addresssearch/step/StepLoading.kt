/*
 * Singleton step without payload; as an object it needs no construction.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepLoading : FlowStep()
