package com.redmadrobot.data.api

import android.content.Context

import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.network.LazyGsonProvider
import okhttp3.OkHttpClient

/**
 * Client of the routing and geo search services: JSON headers only.
 */
class PlainHttpClient(
    gson: LazyGsonProvider,
    appConfig: ConfigProvider,
    context: Context
) : ApiClientBuilder(gson, appConfig, context) {

    fun createHttpClient(): OkHttpClient = buildClientWith(certificateResId = null) { builder ->
        builder.addInterceptor(jsonHeadersInterceptor())
    }
}
