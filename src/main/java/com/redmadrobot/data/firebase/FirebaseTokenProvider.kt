package com.redmadrobot.data.firebase

import com.google.firebase.iid.FirebaseInstanceId
import com.redmadrobot.domain.repository.settings.ApiKeyProvider

/**
 * Предоставляет токен экземпляра приложения, полученный из FirebaseInstanceId
 */
class FirebaseTokenProvider : ApiKeyProvider {

    /**
     * Can be null while the instance token has not been generated yet.
     */
    override val apiKey: String?
        get() = FirebaseInstanceId.getInstance().token
}
