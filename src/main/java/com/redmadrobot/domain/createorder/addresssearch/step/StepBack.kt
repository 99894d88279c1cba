/*
 * Stateless singleton step; with one instance, comparing by identity works.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepBack : FlowStep()
