/*
 * Dagger module exposing the application object and app-wide values: context, config provider,
 * package name, a fixed analytics configuration and Firebase Analytics.
 */
package com.redmadrobot.app.internal.app

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.contract.Marker
import dagger.Module
import dagger.Provides

@Module
class AppModule(
    private val application: Application,
    private val configProvider: ConfigProvider,
    private val providerImpl: Marker
) {

    @Provides
    fun provideContext(): Context = application

    @Provides
    fun provideApplication(): Application = application

    @Provides
    fun provideConfigProvider(): ConfigProvider {
        return configProvider
    }

    /**
     * The qualifier separates this String from other String bindings such as the AppsflyerUID one.
     */
    @AppPackageName
    @Provides
    fun provideAppPackageName(): String {
        return application.packageName
    }

    @AnalyticsConfig
    @Provides
    fun provideAnalyticsConfig(): ConfigurationType {
        // A constant string; the value is not read from configProvider.
        return ConfigurationType("sampletaxi")
    }

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }
}
