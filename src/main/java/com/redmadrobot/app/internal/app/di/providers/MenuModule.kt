/*
 * Binds the RouteSource that matches the active configuration type out of a multibound map. It
 * also binds the Action2 that tears down the menu subcomponent.
 */
package com.redmadrobot.app.internal.app.di.providers

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.presentation.callback.Action2
import dagger.Module
import dagger.Provides

@Module
class MenuModule {

    @Provides
    fun provideMenuConfiguration(
            daggerConfiguration: ConfigurationType,
            map: Map<String, @JvmSuppressWildcards RouteSource>
    ): RouteSource {
        // If the map has no RouteSource entry for the active key, the !! throws
        // NullPointerException during injection.
        return map[daggerConfiguration.configurationType]!!
    }

    @Provides
    fun provideMenuDestroyer(): Action2 {
        return MenuDestroyer()
    }
}
