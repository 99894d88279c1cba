/*
 * Start/stop contract for the placeholder animation that FourStateLoadingViewGroup drives.
 */
package com.redmadrobot.app.widgets.four_state

interface ShimmerControl {
    fun startShimmer()
    fun stopShimmer()
}
