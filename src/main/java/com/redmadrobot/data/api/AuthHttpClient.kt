package com.redmadrobot.data.api

import android.content.Context

import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.network.DefaultGsonProvider
import okhttp3.OkHttpClient

/**
 * Client of the new back end's public calls (cities, sign-in, token refresh): error codes from the JSON body.
 */
class AuthHttpClient(
    gson: DefaultGsonProvider,
    appConfig: ConfigProvider,
    context: Context
) : ApiClientBuilder(gson, appConfig, context) {

    fun createHttpClient(): OkHttpClient = buildClientWith(certificateResId = null) { builder ->
        builder.addInterceptor(jsonHeadersInterceptor())
        builder.addInterceptor(fastenErrorInterceptor())
    }
}
