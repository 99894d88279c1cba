package com.redmadrobot.domain.detail

import com.redmadrobot.taxi.contact.CommunicationType
import io.reactivex.Completable

interface DetailPresenter {

    /**
     * Returns a Completable that the caller must subscribe to in order to get the result.
     */
    fun onPhoneClick(phone: String): Completable

    fun onCloseClick()

    fun onContactClick(communicationType: CommunicationType)

    fun setLoading(isLoading: Boolean)

    fun isChatEnabled(): Boolean
    fun isCallEnabled(): Boolean
}
