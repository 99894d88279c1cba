/*
 * Dagger module supplying the plain Gson from DefaultGsonProvider and two typed API holders, each
 * pairing an injected factory with an API interface class.
 */
package com.redmadrobot.app.internal.app

import com.google.gson.Gson
import com.redmadrobot.data.api.PaymentApiProvider
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.factories.EtaApiFactory
import com.redmadrobot.data.factories.LegacyApiFactory
import com.redmadrobot.data.geo.api.backend.BackendResolverApi
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.domain.network.DefaultGsonProvider
import dagger.Module
import dagger.Provides

@Module
abstract class NetworkModule {

    companion object {

        @Provides
        @JvmStatic
        fun provideGson(gsonFactory: DefaultGsonProvider): Gson {
            return gsonFactory.plainGson
        }

        /**
         * Each call builds a new PaymentApiProvider, since the providers here carry no scope.
         */
        @Provides
        @JvmStatic
        fun provideAppApi(appApiFactory: EtaApiFactory): PaymentApiProvider<BackendResolverApi> {
            return PaymentApiProvider(appApiFactory, BackendResolverApi::class.java)
        }

        @Provides
        @JvmStatic
        fun provideLegacyApi(appApiFactory: LegacyApiFactory): TripApiProvider<RiderApi> {
            return TripApiProvider(appApiFactory, RiderApi::class.java)
        }
    }
}
