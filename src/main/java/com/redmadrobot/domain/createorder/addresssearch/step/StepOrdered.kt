/*
 * Wraps an Int order; zero or negative values are accepted as given.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

class StepOrdered(val order: Int) : FlowStep()
