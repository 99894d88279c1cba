/*
 * Releases the cached order-status subcomponent by walking the application-wide component chain
 * down to the city component and calling release on its holder. The next injection then builds a
 * fresh one.
 */
package com.redmadrobot.app.internal.app.di.mapper

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.presentation.callback.Action2

class OrderStatusDestroyer : Action2 {
    override fun execute() {
        val cityAppComponent = AppDependencies.getComponent().appComponent.userComponent.cityComponent
        cityAppComponent.orderStatusSubcomponentHolder.release()
    }

}
