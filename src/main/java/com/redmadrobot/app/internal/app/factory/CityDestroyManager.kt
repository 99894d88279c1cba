package com.redmadrobot.app.internal.app.factory

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.presentation.callback.Action2

/**
 * Drops the city graph and the feature graphs below it, so the next get() builds them for the
 * city chosen since.
 */
class CityDestroyManager : Action2 {
    override fun execute() {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.release()
    }
}
