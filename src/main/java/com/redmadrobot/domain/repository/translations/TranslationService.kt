package com.redmadrobot.domain.repository.translations

import io.reactivex.Single

/**
 * Six String arguments in fixed order; swapping the two versions still compiles.
 */
interface TranslationService {

    fun translate(cityId: String, platformVersion: String, appVersion: String, userPhone: String?, name: String, description: String): Single<String>

}
