package com.redmadrobot.domain.repository.translations

import io.reactivex.Single

/**
 * Six String arguments in fixed order; swapping param1..3 still compiles.
 */
interface TranslationService {

    fun translate(text: String, lang: String, param1: String, param2: String, param3: String, key: String): Single<String>

}
