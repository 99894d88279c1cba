/*
 * Step with an Int index; nothing checks its range, so negatives pass through.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

class StepIndexed(val index: Int) : FlowStep()
