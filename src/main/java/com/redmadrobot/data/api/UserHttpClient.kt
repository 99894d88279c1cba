package com.redmadrobot.data.api

import android.content.Context
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.network.DefaultGsonProvider
import okhttp3.OkHttpClient

/**
 * Client of the new back end for a signed-in rider: as [AuthHttpClient], with the rider's short-lived token.
 */
class UserHttpClient(
    gson: DefaultGsonProvider,
    appConfig: ConfigProvider,
    context: Context,
    private val authService: AuthService
) : ApiClientBuilder(gson, appConfig, context) {

    fun createHttpClient(): OkHttpClient = buildClientWith(certificateResId = null) { builder ->
        builder.addInterceptor(jsonHeadersInterceptor())
        builder.addInterceptor(fastenErrorInterceptor())
        builder.addInterceptor(bearerInterceptor { authService.phone })
    }
}
