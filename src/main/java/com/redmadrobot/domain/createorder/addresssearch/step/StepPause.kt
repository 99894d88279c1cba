/*
 * Object step with no fields; every reference points to one instance.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepPause : FlowStep()
