/*
 * Dagger module supplying analytics values: the AppsFlyer install ID for the held context and the
 * tag set exposed by AnalyticsInitializer.
 */
package com.redmadrobot.app.internal.app

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.redmadrobot.app.AnalyticsInitializer
import com.redmadrobot.domain.di.AnalyticsTags
import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule(private val context: Context) {

    /**
     * Falls back to an empty string when the SDK returns null.
     */
    @AppsflyerUID
    @Provides
    fun provideAppsflyerUID(): String = AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: ""

    @Provides
    fun provideFreudPluginTags(analyticsInitializer: AnalyticsInitializer): AnalyticsTags {
        return analyticsInitializer.freudTags
    }
}
