/*
 * Phone-entry contract in which only setPhone is asynchronous and returns a Completable; the other
 * calls return directly, and two of them report Boolean state.
 */
package com.redmadrobot.domain.detail

import com.redmadrobot.taxi.contact.CommunicationType
import io.reactivex.Completable

interface DetailPresenter {

    fun setPhone(phone: String): Completable

    fun reset()

    fun setAuthType(communicationType: CommunicationType)

    fun setRequestState(isLoading: Boolean)

    fun isNewUser(): Boolean
    fun isAuthTypeChoiceRequired(): Boolean
}
