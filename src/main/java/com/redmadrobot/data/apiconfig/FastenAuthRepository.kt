/*
 * Implements PlaceLookup with a backend API for sign-in and token refresh. It builds a request
 * from the FastenSession it gets and maps the returned network tokens into FastenCredentials. Both
 * lookups fetch the API instance from the provider on every call and share one mapping step.
 */
package com.redmadrobot.data.apiconfig

import com.redmadrobot.data.api.PaymentApiProvider
import com.redmadrobot.data.request.DeviceRegistrationRequest
import com.redmadrobot.data.request.TokenRequest
import com.redmadrobot.data.geo.api.backend.BackendResolverApi
import com.redmadrobot.data.entity.fasten.auth.NWFastenTokens
import com.redmadrobot.data.explorer.mapping.FastenTokensMapper
import com.redmadrobot.domain.repository.places.lookup.PlaceLookup
import com.redmadrobot.model.fasten.FastenSession
import com.redmadrobot.model.order.credentials.FastenCredentials
import io.reactivex.Single
import javax.inject.Provider

class FastenAuthRepository(
    private val packageApp: String,
    private val appsflyerUid: Provider<String?>,
    private val api: PaymentApiProvider<BackendResolverApi>,
) : PlaceLookup {

    /**
     * Sends a sign-in request with the session's phone prefixed by +7, its token, the AppsFlyer id
     * read from the provider at call time, and the package name.
     */
    override fun findPlaceByCoordinates(query: FastenSession?): Single<FastenCredentials> {
        val request = DeviceRegistrationRequest(
            phone = "+7${query?.phone}",
            token = query?.token,
            appsFlyerId = appsflyerUid.get(),
            appId = packageApp
        )

        return mapCredentials(api.provide().signIn(request))
    }

    /**
     * Sends the session's fastenLlt as a refresh request.
     */
    override fun findPlaceByName(query: FastenSession?): Single<FastenCredentials> =
        mapCredentials(api.provide().refreshTokens(TokenRequest(query?.fastenLlt)))

    private fun mapCredentials(seller: Single<NWFastenTokens>): Single<FastenCredentials> =
        seller.map { FastenTokensMapper.toAuthTokens(it) }

    companion object
}
