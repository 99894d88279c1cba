/*
 * Singleton FlowStep carrying no data; handlers match it with is StepCancel.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepCancel : FlowStep()
