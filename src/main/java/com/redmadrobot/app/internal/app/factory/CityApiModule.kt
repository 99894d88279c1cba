/*
 * Supplies the city-level bindings for CityComponent. Two provider methods wrap an API factory
 * with the class of the API it serves. The rest pick one implementation out of a Dagger
 * string-keyed multibound map: some always read the key "vezet", and others read the key from
 * ConfigurationType, so the same component can resolve to different implementations per
 * configuration. None of the methods carries a scope annotation, so Dagger calls them again for
 * each request.
 */
package com.redmadrobot.app.internal.app.factory

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.data.api.MainApiHolder
import com.redmadrobot.data.api.OrderApiProvider
import com.redmadrobot.data.factories.AnonymousApi
import com.redmadrobot.data.factories.BackendApiFactory
import com.redmadrobot.data.factories.UnauthZoneAuxApiFactory
import com.redmadrobot.data.factories.VersionedApi
import com.redmadrobot.domain.cards.contract.CardsStore
import com.redmadrobot.domain.review.ReviewOrderUseCase
import com.redmadrobot.domain.order.review.OrderReviewRepository
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.repository.search.SearchRepository
import com.redmadrobot.domain.repository.tokens.TokenProvider
import dagger.Module
import dagger.Provides

@Module
class CityApiModule {



    @Provides
    fun provideFeedbackRepository(feedBackApiFactory: UnauthZoneAuxApiFactory): OrderApiProvider<VersionedApi> =
        OrderApiProvider(feedBackApiFactory, VersionedApi::class.java)

    @Provides
    fun provideQiwiRepository(qiwiApiFactory: BackendApiFactory): MainApiHolder<AnonymousApi> =
        MainApiHolder(qiwiApiFactory, AnonymousApi::class.java)


    @Provides
    fun provideDefaultDomainHolder(map: Map<String, @JvmSuppressWildcards SearchRepository>): SearchRepository =
        map.getValue("vezet")

    @Provides
    fun provideDefaultEHolder(map: Map<String, @JvmSuppressWildcards TokenProvider>): TokenProvider =
        map.getValue("vezet")

    @Provides
    fun provideDefaultTHolder(map: Map<String, @JvmSuppressWildcards OrderReviewRepository>): OrderReviewRepository =
        map.getValue("vezet")

    @Provides
    fun provideDefaultWkHolder(
        daggerConfiguration: ConfigurationType,
        map: Map<String, @JvmSuppressWildcards ReviewOrderUseCase>
    ): ReviewOrderUseCase =
        map.getValue(daggerConfiguration.configurationType)

    @Provides
    fun provideDefaultQHolder(map: Map<String, @JvmSuppressWildcards RouteRepository>): RouteRepository =
        map.getValue("vezet")

    @Provides
    fun provideDefaultHHolder(
        daggerConfiguration: ConfigurationType,
        map: Map<String, @JvmSuppressWildcards CardsStore>
    ): com.redmadrobot.domain.cards.contract.CardsStore =
        map.getValue(daggerConfiguration.configurationType)

}
