/*
 * Sealed root of all steps, so when-expressions over FlowStep can be exhaustive.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

sealed class FlowStep
