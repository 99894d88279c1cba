/*
 * An X509TrustManager whose check methods accept any client or server chain because neither one
 * throws. It reports an empty array of accepted issuers.
 */
package com.redmadrobot.data.util

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class TrustAllTrustManager : X509TrustManager {
    override fun checkClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?
    ) {
    }

    override fun checkServerTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?
    ) {
    }

    override fun getAcceptedIssuers() = emptyArray<X509Certificate>()
}
