/*
 * Releases the cached menu subcomponent by walking from the application-wide component to the city
 * component's menu holder. The next injection then rebuilds that graph.
 */
package com.redmadrobot.app.internal.app.di.providers

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.presentation.callback.Action2

class MenuDestroyer : Action2 {
    override fun execute() {
        val cityAppComponent = AppDependencies.getComponent().appComponent.userComponent.cityComponent
        cityAppComponent.menuSubcomponentHolder.release()
    }
}
