/*
 * A hostname verifier whose verify returns true for every hostname and session, nulls included.
 */
package com.redmadrobot.data.util

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

internal object PermissiveHostnameVerifier : HostnameVerifier {
    override fun verify(
        hostname: String?,
        session: SSLSession?
    ) = true
}
