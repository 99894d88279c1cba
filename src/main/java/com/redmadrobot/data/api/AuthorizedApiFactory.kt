package com.redmadrobot.data.api

import android.content.Context

import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.network.LazyGsonProvider
import okhttp3.OkHttpClient

/**
 * Client of the legacy API before sign-in (SMS code, cities): JSON headers, status codes in the body.
 */
class AuthorizedApiFactory(
    gson: LazyGsonProvider,
    appConfig: ConfigProvider,
    context: Context
) : ApiClientBuilder(gson, appConfig, context) {

    fun buildClient(): OkHttpClient = buildClientWith(certificateResId = null) { builder ->
        builder.addInterceptor(jsonHeadersInterceptor())
        builder.addInterceptor(statusCodeInterceptor())
    }
}
