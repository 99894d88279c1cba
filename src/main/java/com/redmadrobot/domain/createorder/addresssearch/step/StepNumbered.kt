/*
 * Carries an unchecked Int; equality is by reference, not by number.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

class StepNumbered(val number: Int) : FlowStep()
