package com.redmadrobot.data.api

/**
 * Base URLs of the new back end (rider services; some of its paths are absolute, so it sits at the
 * root) and of the card payment gateway, from the same setting as [ApiEndpoints].
 */
object ApiUrls {

    val riderUrl: String get() = ApiEndpoints.baseUrl

    val qiwiUrl: String get() = ApiEndpoints.baseUrl + "qiwi/"
}
