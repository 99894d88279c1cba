// Stand-in for the HTTP logging interceptor library that ApiClientBuilder.loggingInterceptor() builds
// (obfuscated as com.c.a.e_2 with its builder a_2): logs each request line and response code through Timber.
package com.c.a

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class e_2 private constructor(private val level: c_2, private val requestTag: String, private val responseTag: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level != c_2.NONE) Timber.tag(requestTag).d("%s %s", request.method(), request.url())
        val response = chain.proceed(request)
        if (level != c_2.NONE) Timber.tag(responseTag).d("%d %s", response.code(), request.url())
        return response
    }

    class a_2 {
        private var level = c_2.BASIC
        private var requestTag = "Request"
        private var responseTag = "Response"

        /** Sets the response tag (the last string given wins). */
        fun b(tag: String) = apply { responseTag = tag }

        fun a(level: c_2) = apply { this.level = level }

        fun a(tag: String) = apply { requestTag = tag }

        fun g() = e_2(level, requestTag, responseTag)
    }
}
