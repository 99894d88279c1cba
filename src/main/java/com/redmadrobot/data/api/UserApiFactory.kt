/*
 * buildClient uses buildClientWith with no certificate resource id and adds the JSON-headers,
 * status-code and bearer interceptors in that order, the order OkHttp runs them in. The token goes
 * in as a lambda over authService, so it is not read when buildClient runs.
 */
package com.redmadrobot.data.api

import android.content.Context
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.network.LazyGsonProvider
import okhttp3.OkHttpClient

/**
 * Client of the legacy API after sign-in: as [AuthorizedApiFactory], with the user's access token.
 */
class UserApiFactory(
    gson: LazyGsonProvider,
    appConfig: ConfigProvider,
    context: Context,
    private val authService: AuthService
) : ApiClientBuilder(gson, appConfig, context) {

    fun buildClient(): OkHttpClient = buildClientWith(certificateResId = null) { builder ->
        builder.addInterceptor(jsonHeadersInterceptor())
        builder.addInterceptor(statusCodeInterceptor())
        builder.addInterceptor(bearerInterceptor { authService.token })
    }
}
