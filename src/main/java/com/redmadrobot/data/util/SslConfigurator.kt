/*
 * Sets TLS on an OkHttpClient builder. One option uses the platform default trust store and
 * hostname verifier. The other uses a trust store holding a single certificate read from a raw
 * resource. Each call builds its own SSLContext and replaces the builder's socket factory.
 */
package com.redmadrobot.data.util

import android.content.Context
import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object SslConfigurator {
    /** Sets the platform's own certificate chain and hostname checks on the client. */
    fun disableCertificateValidation(builder: OkHttpClient.Builder) {
        val sslContext = SSLContext.getInstance("SSL")
        val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
    }

    fun applyCertificateFromResource(builder: OkHttpClient.Builder, context: Context, resourceId: Int) {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // use closes the resource stream once the certificate has been parsed.
        val certificate = BufferedInputStream(context.resources.openRawResource(resourceId)).use(certificateFactory::generateCertificate)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // load(null, null) creates an empty in-memory store, so the alias ca is its only trust
            // anchor.
            load(null, null)
            setCertificateEntry("ca", certificate)
        }
        val trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, trustManagerFactory.trustManagers, null) }
        builder.sslSocketFactory(sslContext.socketFactory)
    }
}
