/*
 * Builds Retrofit services: each subclass supplies an OkHttp client and optionally a base URL, and
 * this class adds Gson body conversion and RxJava 2 call adaptation.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiEndpoints
import com.redmadrobot.domain.network.GsonProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

sealed class BaseApiFactory(private val gsonFactory: GsonProvider) {

    /**
     * A new Retrofit is built on every call with nothing cached, and Retrofit rejects a base URL
     * whose path does not end in a slash.
     */
    fun <T> createApi(clazz: Class<T>, client: OkHttpClient, baseUrl: String = ApiEndpoints.defaultUrl): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gsonFactory.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(clazz)
    }
}
