/*
 * Dagger module with static providers: one builds a j from the injected Context, the other wraps
 * UnauthZoneApiFactory in a PlainApiHolder for CityApi.
 */
package com.redmadrobot.app.internal.app

import android.content.Context
import com.patloew.rxlocation.j
import com.redmadrobot.data.api.PlainApiHolder
import com.redmadrobot.data.factories.CityApi
import com.redmadrobot.data.factories.UnauthZoneApiFactory
import dagger.Module
import dagger.Provides

@Module
abstract class LocationModule {

    companion object {

        @Provides
        @JvmStatic
        fun provideLocationClient(context: Context): j {
            return j(context)
        }

        @Provides
        @JvmStatic
        fun provideLocationApi(appApiFactory: UnauthZoneApiFactory): PlainApiHolder<CityApi> {
            return PlainApiHolder(appApiFactory, CityApi::class.java)
        }
    }
}
