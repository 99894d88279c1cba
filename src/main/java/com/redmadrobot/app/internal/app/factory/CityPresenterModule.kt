/*
 * Binds TracksPresenter to the multibound map entry whose key equals
 * ConfigurationType.configurationType; getValue throws if that key has no entry.
 */
package com.redmadrobot.app.internal.app.factory

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.map.TracksPresenter
import dagger.Module
import dagger.Provides

@Module
class CityPresenterModule {

    @Provides
    fun provideCityPresenterProvider(
        daggerConfiguration: ConfigurationType,
        map: Map<String, @JvmSuppressWildcards TracksPresenter>
    ): TracksPresenter =
        map.getValue(daggerConfiguration.configurationType)

}
