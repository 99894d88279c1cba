package com.redmadrobot.app.internal.app.providers

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.presentation.callback.Action2

/**
 * Drops only the user subtree, and with it the city subtree. The session component is kept.
 */
class ResetHandler : Action2 {
    override fun execute() {
        // Fails if AppDependencies has not been set up before this runs.
        AppDependencies.getComponent().appComponent.userComponent.release()
    }
}
