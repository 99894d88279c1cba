/*
 * Enum of three stages; ordinals follow declaration order, with SELECT_FROM as 0.
 */
package com.redmadrobot.domain.createorder.addresssearch.step

enum class CitySelectStage {
    SELECT_FROM, SELECT_TO, CONFIRM
}
