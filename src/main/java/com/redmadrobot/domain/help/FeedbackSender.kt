/*
 * Declares sending user feedback with platform and app versions, a name and a description, and
 * yields a String result.
 */
package com.redmadrobot.domain.help

import io.reactivex.Single

interface FeedbackSender {

    fun send(platformVersion: String, appVersion: String, name: String, description: String): Single<String>

}
