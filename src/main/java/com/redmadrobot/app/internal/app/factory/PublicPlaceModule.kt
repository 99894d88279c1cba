/*
 * Binds PublicPlaceItemFactory to the map entry keyed by the current
 * ConfigurationType.configurationType, so each configuration can supply its own item factory; a
 * missing key makes getValue throw.
 */
package com.redmadrobot.app.internal.app.factory

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.create_order.public_place.item.PublicPlaceItemFactory
import dagger.Module
import dagger.Provides

@Module
class PublicPlaceModule {
    @Provides
    fun providePublicPlaceProvider(
        daggerConfiguration: ConfigurationType,
        map: Map<String, @JvmSuppressWildcards PublicPlaceItemFactory>
    ): PublicPlaceItemFactory =
        map.getValue(daggerConfiguration.configurationType)

}
