package com.redmadrobot.data.api

/**
 * Base URLs of every server the app calls. All of them come from one setting, the system property
 * [SETTING] (for example http://127.0.0.1:8080/), which the launcher and the tests point at the
 * back-end stand-in on this machine; each service has its own path under it. Read on every call, so
 * a value set before the first request is the one used.
 */
object ApiEndpoints {

    const val SETTING = "backend.url"

    val baseUrl: String
        get() = System.getProperty(SETTING, "http://localhost:8080/").let { if (it.endsWith("/")) it else "$it/" }

    /** The legacy API (codes, cities, orders, favourites, cards, history). */
    val defaultUrl: String get() = baseUrl + "api/"

    val appFeedbackUrl: String get() = baseUrl + "app-feedback/"

    val etaRiderUrl: String get() = baseUrl + "eta-rider/"

    val switcherUrl: String get() = baseUrl + "switcher/"

    /** Routing (2GIS car routing). */
    val doubleGisUrl: String get() = baseUrl + "2gis/"

    /** Geo search and geocoding (2GIS catalog 2.0). */
    val doubleGisLegacyUrl: String get() = baseUrl + "2gis/2.0/"

    /** The websocket of the new back end: same host and port, ws scheme. */
    val socketUrl: String get() = baseUrl.replaceFirst("http", "ws") + "socket"

    val primaryPins: List<String> = emptyList()

    val backupPins: List<String> = emptyList()
}
