/*
 * Payload-free singleton step; when branches can test it with is or equality.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepNext : FlowStep()
