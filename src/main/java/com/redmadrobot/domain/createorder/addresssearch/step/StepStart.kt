/*
 * Object step with no properties; one shared instance serves every handleStep call.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepStart : FlowStep()
