/*
 * Singleton FlowStep without fields, usable directly as a when branch value.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepSkip : FlowStep()
