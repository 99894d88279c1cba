package com.redmadrobot.data.api

import android.content.Context
import com.redmadrobot.data.socket.TokenRefresher
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.network.DefaultGsonProvider
import okhttp3.OkHttpClient

/**
 * Client of the new back end's rider services. The rider's short-lived token goes with each request;
 * on HTTP 401 the tokens are refreshed once (AuthService.refreshToken), the socket is handed the new
 * token, and the request is repeated.
 */
class SocketApiFactory(
    gson: DefaultGsonProvider,
    appConfig: ConfigProvider,
    context: Context,
    private val authService: AuthService,
    private val tokenRefresher: TokenRefresher
) : ApiClientBuilder(gson, appConfig, context) {

    fun buildClient(): OkHttpClient = buildClientWith(certificateResId = null) { builder ->
        builder.addInterceptor(jsonHeadersInterceptor())
        builder.addInterceptor(fastenErrorInterceptor())
        builder.addInterceptor { chain ->
            val response = chain.proceed(withBearer(chain.request()) { authService.phone })
            if (response.code() != 401) return@addInterceptor response
            response.close()
            authService.refreshToken()
                .andThen(tokenRefresher.refreshToken(authService.phone))
                .blockingAwait()
            chain.proceed(withBearer(chain.request()) { authService.phone })
        }
    }
}
