/*
 * Singleton step carrying no details; handlers can react only to its type.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

object StepError : FlowStep()
