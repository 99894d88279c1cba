/*
 * Supplies order-status bindings by picking one implementation per interface out of Dagger
 * multibound maps keyed by string. Most providers use the active ConfigurationType's
 * configurationType as the key, and the history use case uses a fixed key. The lookup source and
 * the destroyer are constructed directly. Each call selects afresh because none of these methods
 * is scoped.
 */
package com.redmadrobot.app.internal.app.di.mapper

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.order_status.find_car.tracks.PresenterFactory2
import com.redmadrobot.domain.geo.AddressResolver
import com.redmadrobot.domain.orderhistory.OrderHistoryUseCase
import com.redmadrobot.domain.orderhistory.OrderLookupSource
import com.redmadrobot.domain.orderhistory.OrderRatingService
import com.redmadrobot.domain.orderhistory.OrderTrackingController
import com.redmadrobot.domain.order.interactor.impl.OrderPhoneProvider
import com.redmadrobot.domain.presentation.callback.Action2
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class OrderStatusModule {

    @Provides
    fun provideDefaultConfiguration(
            daggerConfiguration: ConfigurationType,
            map: Map<String, @JvmSuppressWildcards OrderTrackingController>
    ): OrderTrackingController {
        // getValue throws NoSuchElementException when the map has no entry for the active key, so
        // the injection fails at runtime rather than at compile time.
        return map.getValue(daggerConfiguration.configurationType)
    }

    @Provides
    fun provideDefaultSettings(): OrderLookupSource {
        return OrderPhoneProvider()
    }

    @Provides
    fun provideOrderHistoryUseCase(
            map: Map<String, @JvmSuppressWildcards OrderHistoryUseCase>
    ): OrderHistoryUseCase {
        // Ignores the configuration and always returns the entry bound under this fixed key.
        return map.getValue("vezet")
    }

    @Provides
    fun provideConfiguration(
            daggerConfiguration: ConfigurationType,
            map: Map<String, @JvmSuppressWildcards OrderRatingService>
    ): OrderRatingService {
        return map.getValue(daggerConfiguration.configurationType)
    }

    @Provides
    fun provideOrderStatusPresenter(
            daggerConfiguration: ConfigurationType,
            map: Map<String, @JvmSuppressWildcards Provider<PresenterFactory2>>
    ): PresenterFactory2 {
        // The map holds Providers, so only the selected entry is instantiated, by the get() call
        // here.
        return map.getValue(daggerConfiguration.configurationType).get()
    }

    @Provides
    fun provideDomainDestroyer(): Action2 {
        return OrderStatusDestroyer()
    }

    @Provides
    fun provideOrderStatusRepository(
            daggerConfiguration: ConfigurationType,
            map: Map<String, @JvmSuppressWildcards Provider<AddressResolver>>
    ): AddressResolver {
        return map.getValue(daggerConfiguration.configurationType).get()
    }
}
