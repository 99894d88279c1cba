package com.redmadrobot.data.util

import android.content.Context
import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.OkHttpClient

object SslConfigurator {
    fun disableCertificateValidation(builder: OkHttpClient.Builder) {
        val sslContext = SSLContext.getInstance("SSL")
        val trustManager = TrustAllTrustManager()
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        builder.hostnameVerifier(PermissiveHostnameVerifier)
    }

    fun applyCertificateFromResource(builder: OkHttpClient.Builder, context: Context, resourceId: Int) {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificate = BufferedInputStream(context.resources.openRawResource(resourceId)).use(certificateFactory::generateCertificate)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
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
