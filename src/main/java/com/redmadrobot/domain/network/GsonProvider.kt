/*
 * Exposes a Gson instance; implementations decide how it is configured.
 */
package com.redmadrobot.domain.network

import com.google.gson.Gson

interface GsonProvider {
    val gson: Gson
}
